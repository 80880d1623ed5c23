/*
 * Supplies a new, empty, mutable list each time it is invoked.
 */
package com.velrilia.ll.view.fragment.common

import com.pridedex.interfaces.entities.ClientEntity

internal object SuggestListFactory : () -> List<ClientEntity> {
    override fun invoke(): List<ClientEntity> = arrayListOf()
}
