@file:JvmName("FileSuffix")

package com.pridedex.base.utils

/**
 * Extension of the file path including the dot, e.g. ".jpg"; "" when the file name has none.
 */
fun String?.getFileSuffix(): String {
    if (this == null) return ""
    // Only the last path segment counts, so "a.b/c" gives "".
    val name = substringAfterLast('/')
    val dot = name.lastIndexOf('.')
    return if (dot < 0) "" else name.substring(dot)
}
