/*
 * Opens app screens through ARouter: each route method builds a fixed path under "/Common/" and
 * navigates at once, so every destination must be registered under exactly that path string. The
 * visitor-bind flow has two entries, a routed screen and a dialog shown directly.
 */
package com.velrilia.ll.target.manager

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentManager
import com.velrilia.ll.target.view.dialog.VisitorBindDialog

object ARouteManager {

    fun gotoMain() {
    }

    fun gotoGiftWall() {
        ARouter.getInstance().build("/Common/GiftWall").navigation()
    }

    fun gotoTcAddIdCard() {
        ARouter.getInstance().build("/Common/TcAddIdCard").navigation()
    }

    fun gotoTcVipCenter() {
        ARouter.getInstance().build("/Common/TcVipCenter").navigation()
    }

    fun gotoTcMatchmaker() {
        ARouter.getInstance().build("/Common/TcMatchmaker").navigation()
    }

    /**
     * The ID travels as a string extra under the key "targetId", which the destination must read
     * with the same key.
     */
    fun gotoTargetPersonalDetail(targetId: String) {
        ARouter.getInstance().build("/Common/TargetUserDetail").withString("targetId", targetId).navigation()
    }

    fun gotoTcRightsCenter() {
        ARouter.getInstance().build("/Common/TcRightsCenter").navigation()
    }

    fun gotoRightsCenterSuccessful() {
        ARouter.getInstance().build("/Common/TcRightsCenterSuccessful").navigation()
    }

    fun gotoSuccessful() {
        ARouter.getInstance().build("/Common/Successful").navigation()
    }

    fun gotoTcIdCard() {
        ARouter.getInstance().build("/Common/TcIdCard").navigation()
    }

    fun gotoVisitorBindAccount() {
        ARouter.getInstance().build("/Common/VisitorBindAccount").navigation()
    }

    /**
     * The dialog is added under the tag "VisitorBindDialog", so callers can find it with
     * findFragmentByTag.
     */
    fun openVisitorBindDialog(fragmentManager: androidx.fragment.app.FragmentManager) {
        VisitorBindDialog().show(fragmentManager, "VisitorBindDialog")
    }

}
