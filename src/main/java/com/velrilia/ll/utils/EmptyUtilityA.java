/*
 * Declares an empty final class with no members or behavior.
 */
package com.velrilia.ll.utils;

public final class EmptyUtilityA {
}
