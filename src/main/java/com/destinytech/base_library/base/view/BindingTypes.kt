package com.destinytech.base_library.base.view

import java.lang.reflect.ParameterizedType

/**
 * The class given for the index-th type argument of base on the class chain of type, e.g. the
 * binding class B of an activity declared as BaseMVVMActivity<B, VM>.
 */
internal fun <T> typeArgument(type: Class<*>, base: Class<*>, index: Int): Class<T> {
    var current: Class<*> = type
    // Walks up to the direct subclass of base, where the type arguments are written.
    while (current.superclass != base) {
        current = current.superclass ?: error("${type.name} does not extend ${base.name}")
    }
    // Throws ClassCastException when that class extends base without type arguments.
    val arguments = (current.genericSuperclass as ParameterizedType).actualTypeArguments
    // A generic argument such as List<X> yields its raw class; an open type variable fails.
    @Suppress("UNCHECKED_CAST")
    return when (val argument = arguments[index]) {
        is Class<*> -> argument as Class<T>
        is ParameterizedType -> argument.rawType as Class<T>
        else -> error("type argument $index of ${type.name} is not a class")
    }
}
