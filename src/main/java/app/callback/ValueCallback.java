/*
 * Reports a boxed success flag, a key and a typed value.
 */
package app.callback;

public interface ValueCallback<T> {
    void onValue(Boolean success, String key, T value);
}
