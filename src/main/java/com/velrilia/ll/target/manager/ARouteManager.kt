package com.velrilia.ll.target.manager

import router.InjectTarget
import androidx.fragment.app.FragmentManager
import com.velrilia.ll.target.view.dialog.VisitorBindDialog

object ARouteManager {

    fun gotoMain() {
    }

    fun gotoGiftWall() {
        InjectTarget.getInstance().build("/Common/GiftWall").navigation()
    }

    fun gotoTcAddIdCard() {
        InjectTarget.getInstance().build("/Common/TcAddIdCard").navigation()
    }

    fun gotoTcVipCenter() {
        InjectTarget.getInstance().build("/Common/TcVipCenter").navigation()
    }

    fun gotoTcMatchmaker() {
        InjectTarget.getInstance().build("/Common/TcMatchmaker").navigation()
    }

    fun gotoTargetPersonalDetail(targetId: String) {
        InjectTarget.getInstance().build("/Common/TargetUserDetail").withString("targetId", targetId).navigation()
    }

    fun gotoTcRightsCenter() {
        InjectTarget.getInstance().build("/Common/TcRightsCenter").navigation()
    }

    fun gotoRightsCenterSuccessful() {
        InjectTarget.getInstance().build("/Common/TcRightsCenterSuccessful").navigation()
    }

    fun gotoSuccessful() {
        InjectTarget.getInstance().build("/Common/Successful").navigation()
    }

    fun gotoTcIdCard() {
        InjectTarget.getInstance().build("/Common/TcIdCard").navigation()
    }

    fun gotoVisitorBindAccount() {
        InjectTarget.getInstance().build("/Common/VisitorBindAccount").navigation()
    }

    fun openVisitorBindDialog(fragmentManager: androidx.fragment.app.FragmentManager) {
        VisitorBindDialog().show(fragmentManager, "VisitorBindDialog")
    }

}
