/*
 * Receives one event: boxed success flag, type, value, key and flag.
 */
package app.callback;

public interface EventCallback<T> {
    void onEvent(Boolean success, String type, T value, String key, String flag);
}
