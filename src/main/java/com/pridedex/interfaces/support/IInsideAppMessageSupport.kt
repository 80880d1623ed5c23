/*
 * Contract whose three display calls each take a MessageInsideEntity; showTopPopup also takes an
 * Int type.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.MessageInsideEntity

interface IInsideAppMessageSupport {
    fun showConversationVideo(bean: MessageInsideEntity)
    fun showTopMsg(bean: MessageInsideEntity)
    fun showTopPopup(type: Int, bean: MessageInsideEntity)
}
