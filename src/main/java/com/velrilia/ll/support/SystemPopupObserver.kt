package com.velrilia.ll.support

import com.lxj.xpopup.XPopup
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.interfaces.entities.SystemMessage
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.velrilia.ll.view.popup.NoticePopup

/**
 * Reply of the system popups request: each notice the server lists is shown on the top screen; an
 * empty list shows nothing.
 */
class SystemPopupObserver : BaseObserver<BaseResponseEntity<List<SystemMessage>>> {

    override fun onNext(t: BaseResponseEntity<List<SystemMessage>>) {
        super.onNext(t)
        if (!t.isSuccess) return
        // With no activity on the stack, the notices are dropped, not kept for later.
        val activity = ActivityCollector.getLastActivity() ?: return
        // Null or blank contents are skipped. Every other notice gets its own popup, so three
        // notices open three.
        t.data.orEmpty().mapNotNull { it.content }.filter { it.isNotBlank() }.forEach { content ->
            XPopup.Builder(activity)
                .asCustom(NoticePopup(activity, "系统通知", content, "我知道了", 0) {})
                .show()
        }
    }
}
