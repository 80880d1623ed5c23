/*
 * When the target's profile request succeeds, rewrites the Interact row for the current user and
 * target with the fresh avatar and nickname. It keeps intimacy and online status from the Interact
 * passed in, caches the profile as the target user and tells listeners to refresh. Errors and
 * completion only reach BaseObserver, so a failed request changes nothing locally.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.Interact

internal class AddInteractObserver(private val dbSupport: ConversationDbSupport, private val targetId: String
                                   , private val content: String, private val type: String
                                   , private val time: Long, private val status: Int, private val intimacy: Float, private val interact: Interact) : BaseObserver<BaseResponseEntity<ClientEntity>> {

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(response: BaseResponseEntity<ClientEntity>) {
        super.onNext(response)
        if (response.isSuccess) {
            Interact(dbSupport.loginService.userId, targetId, dbSupport.ossService.signImageUrl(response.data.avatar ?: ""), response.data.nickname, content
                    , type, time, status, 1, if (intimacy == 0f) {
                interact.getIntimacy()
            } else {
                intimacy
            }, interact.getOnlineStatus())
                    .saveOrUpdate("userId = ? and targetId = ?", dbSupport.loginService.userId, targetId)
            dbSupport.loginService.targetUser = response.data
            LiveEventBus.get<Any>("key_is_refresh_interact").post(true)
        }
    }
}
