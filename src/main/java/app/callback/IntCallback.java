/*
 * Hands a single int code to the implementer through onCode.
 */
package app.callback;

public interface IntCallback {
    void onCode(int code);
}
