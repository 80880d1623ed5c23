package com.velrilia.ll.utils;

/**
 * 这是一个 【空盒子】
 */
public final class EmptyUtilityB {
}
