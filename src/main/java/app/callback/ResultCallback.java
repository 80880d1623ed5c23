/*
 * Delivers one result of generic type T to onCallback.
 */
package app.callback;

public interface ResultCallback<T> {
    void onCallback(T t);
}
