package com.velrilia.ll.support

import com.lxj.xpopup.XPopup
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.interfaces.entities.VideoCommentEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.velrilia.ll.view.popup.EvaluatePopup
import com.velrilia.ll.view.popup.VideoCallReviewsPopup
import io.rong.imkit.userinfo.RongUserInfoManager
import org.apache.log4j.Logger

/**
 * Reply of the evaluation status of a finished video call: true means the call has been evaluated
 * already; otherwise the evaluate popup asks about the other party. An unsatisfied answer opens the
 * call review popup, from which the user can chat or report.
 *
 * nv: 1 paid call, 2 free call, 3 the callee's side of a free call.
 */
class EvaluationStatusObserver(
    private val isFree: Boolean,
    private val popSupport: PopSupportImpl,
    private val nv: Int,
    private val bean: VideoCommentEntity
) : BaseObserver<BaseResponseEntity<Boolean>> {

    companion object {
        private val logger = Logger.getLogger(EvaluationStatusObserver::class.java)

        // Seconds before the popup answers "satisfied" by itself.
        private const val AUTO_ANSWER_SECONDS = 5
    }

    override fun onNext(t: BaseResponseEntity<Boolean>) {
        super.onNext(t)
        // A failed reply or true data shows nothing. A null data is not true, so it is treated as
        // not yet evaluated and the popup shows.
        if (!t.isSuccess || t.data == true) return
        val activity = ActivityCollector.getLastActivity() ?: return
        var nickname = ""
        var avatar = ""
        val target = popSupport.loginService.getTargetUser()
        // The login service's current target supplies name and avatar when it is the other party
        // of this call; otherwise the IM kit's cached user info is used. An unknown user leaves
        // both empty.
        if (target != null && target.id == bean.targetUid) {
            nickname = target.nickname ?: ""
            avatar = target.avatar ?: ""
        } else {
            RongUserInfoManager.getInstance().getUserInfo(bean.targetUid)?.let { info ->
                nickname = info.name ?: ""
                avatar = info.portraitUri?.toString() ?: ""
            }
        }
        // nv == 3 is checked first, so the callee's wording wins even when isFree is set.
        val title = when {
            nv == 3 -> "对方对本次通话满意吗？"
            isFree -> "免费视频通话体验如何？"
            else -> "本次视频通话体验如何？"
        }
        XPopup.Builder(activity)
            .asCustom(EvaluatePopup(activity, title, avatar, nickname, AUTO_ANSWER_SECONDS) { result ->
                logger.info("evaluation of ${bean.rcRoom}: $result")
                // Only result 2 opens the review popup; every other answer is just logged.
                if (result == 2) {
                    XPopup.Builder(activity)
                        .asCustom(VideoCallReviewsPopup(activity, bean.targetUid))
                        .show()
                }
            })
            .show()
    }
}
