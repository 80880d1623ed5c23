/*
 * Declares an empty final class with no members or behavior.
 */
package com.velrilia.ll.view.activity.mine;

public final class EmptyMemberInjector {}
