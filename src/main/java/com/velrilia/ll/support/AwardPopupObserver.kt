/*
 * Observes the reply to a channel-reward request. On success, it shows a non-dismissable red
 * packet popup with the texts given to the constructor. On failure, it only logs. The shared
 * preference "is_show_award_popup" is set to true while the popup is up; the callback handed to
 * the popup puts it back to false.
 */
package com.velrilia.ll.support

import com.blankj.utilcode.util.SPStaticUtils
import com.lxj.xpopup.XPopup
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.velrilia.ll.view.popup.RedPacketPopup
import org.apache.log4j.Logger

/**
 * Reply of the channel-reward request made for an award notice: once the reward is granted the
 * red packet with the award is shown on the top screen.
 */
class AwardPopupObserver(
    private val title: String,
    private val coverText: String,
    private val openTitle: String,
    private val openText: String,
    private val openTishi: String,
    private val type: Int
) : BaseObserver<BaseResponseEntity<Any>> {

    companion object {
        private val logger = Logger.getLogger(AwardPopupObserver::class.java)
    }

    override fun onNext(t: BaseResponseEntity<Any>) {
        super.onNext(t)
        if (!t.isSuccess) {
            logger.info("channel reward not granted: ${t.message}")
            return
        }
        // Without a current activity nothing is shown, and the flag is not set.
        val activity = ActivityCollector.getLastActivity() ?: return
        // The flag is set before the popup opens, so anything reading it meanwhile already sees
        // true.
        SPStaticUtils.put("is_show_award_popup", true)
        // Back presses and outside touches do not close this popup, so the popup's own callback is
        // the route that clears the flag.
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(RedPacketPopup(activity, title, coverText, openTitle, openText, openTishi, type) {
                SPStaticUtils.put("is_show_award_popup", false)
            })
            .show()
    }
}
