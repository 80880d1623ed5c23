/*
 * Upserts the local Interact row for the current user and a target once that target's profile
 * request succeeds, then caches the returned profile as the login service's target user. Only
 * onNext adds behaviour; the other callbacks pass straight to BaseObserver. Unlike
 * AddInteractObserver, it stores fixed zeros in the last three fields and posts no refresh event.
 */
package com.velrilia.ll.support

import io.reactivex.disposables.Disposable
import com.pridedex.base.base.BaseObserver
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.entities.db.Interact

internal class AddInteractFallbackObserver(private val dbSupport: ConversationDbSupport, private val targetId: String
                                           , private val content: String, private val type: String
                                           , private val time: Long, private val status: Int) : BaseObserver<BaseResponseEntity<ClientEntity>> {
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
            // A null avatar is signed as an empty string. The row is matched on userId and
            // targetId, so repeated calls overwrite one row rather than adding new ones.
            Interact(dbSupport.loginService.userId, targetId, dbSupport.ossService.signImageUrl(response.data.avatar ?: ""), response.data.nickname, content
                    , type, time, status, 0, 0f, 0)
                    .saveOrUpdate("userId = ? and targetId = ?", dbSupport.loginService.userId, targetId)
            dbSupport.loginService.targetUser = response.data
        }
    }


}
