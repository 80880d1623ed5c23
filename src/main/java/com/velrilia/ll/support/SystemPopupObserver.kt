package com.velrilia.ll.support

import com.lxj.xpopup.XPopup
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.velrilia.ll.view.popup.NoticePopup

/**
 * Reply of the system popups request: a notice text from the server is shown once on the top
 * screen; an empty reply shows nothing.
 */
class SystemPopupObserver : BaseObserver<BaseResponseEntity<Any>> {

    override fun onNext(t: BaseResponseEntity<Any>) {
        super.onNext(t)
        if (!t.isSuccess) return
        val content = t.data as? String
        if (content.isNullOrBlank()) return
        val activity = ActivityCollector.getLastActivity() ?: return
        XPopup.Builder(activity)
            .asCustom(NoticePopup(activity, "系统通知", content, "我知道了", 0) {})
            .show()
    }
}
