/*
 * Supplies a new, empty ArrayList of strings each time it is invoked.
 */
package com.velrilia.ll.view.activity.home

internal object FriendCircleInitializer : () -> ArrayList<String> {
    override fun invoke() = ArrayList<String>()
}
