/*
 * Contract with one call that takes a MessageInsideEntity to show.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.MessageInsideEntity

interface IFloatingSupport {
    fun showTopFloatingWindow(bean: MessageInsideEntity)
}
