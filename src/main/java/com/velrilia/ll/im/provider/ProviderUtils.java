/*
 * Declares an empty final utility class with no members or behaviour.
 */
package com.velrilia.ll.im.provider;

public final class ProviderUtils {

}
