/*
 * Declares no methods, so implementing it only tags a type.
 */
package app.util;

public interface Marker {
}
