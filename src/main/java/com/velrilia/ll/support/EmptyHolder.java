/*
 * Declares an empty final class that holds no state and has no behaviour.
 */
package com.velrilia.ll.support;

public final class EmptyHolder {
}
