/*
 * Contract of popup calls that all return nothing, taking entities, ids or display strings.
 */
package com.pridedex.interfaces.support

import android.content.Context
import com.pridedex.interfaces.entities.ConversationEntity
import com.pridedex.interfaces.entities.VideoCommentEntity
import io.rong.imlib.model.Message

interface IPopSupport {
    /**
     * showAwardPopup and showTackPopup take the same six parameters in the same order;
     * showTackPopup adds a Context at the end.
     */
    fun showAwardPopup(title: String, coverText: String, openTitle: String, openText: String, openTishi: String, type: Int)
    fun showBusyPopup(targetId: String)
    fun showConversationListLongClickPopup(bean: ConversationEntity)
    /**
     * Takes an io.rong.imlib Message, while the list version takes a ConversationEntity.
     */
    fun showConversationLongClickPopup(message: Message)
    /**
     * Takes a VideoCommentEntity, an isFree flag and an Int nv.
     */
    fun showEvaluatePopup(bean: VideoCommentEntity, isFree: Boolean, nv: Int)
    /**
     * showExitPopup is the only call here that takes a Context as its sole argument.
     */
    fun showExitPopup(context: Context)
    fun showRegisterAwardPopup()
    fun showSystemPopup()
    fun showTackPopup(title: String, coverText: String, openTitle: String, openText: String, openTishi: String, type: Int, context: Context)
    fun showVisitorCompleteInfoPopup()
    fun showGreetPopup()
    fun showTodayFatePopup()
}
