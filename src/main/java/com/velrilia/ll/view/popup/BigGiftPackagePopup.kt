/*
 * Declares a centered popup that also acts as a payment popup view. It receives toasts, payment
 * start and error events, info updates, diamond goods lists and settings responses through its
 * IPayPopup overrides.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.pridedex.interfaces.entities.DiamondGoodsBean
import com.pridedex.interfaces.entities.PayEntity
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.view.IPayPopup

/**
 * The given context is passed to CenterPopupView and also kept as the theContext property.
 */
class BigGiftPackagePopup(val theContext: Context) : CenterPopupView(theContext), IPayPopup {

    override fun toast(message: String) {
        TODO("Not yet implemented")
    }

    override fun onStartPay(pay: PayEntity) {
        TODO("Not yet implemented")
    }

    override fun onPayError(message: String) {
        TODO("Not yet implemented")
    }

    override fun onInfoUpdated() {
        TODO("Not yet implemented")
    }

    override fun onGoodsChanged(goodList: List<DiamondGoodsBean>) {
        TODO("Not yet implemented")
    }

    override fun onSettingsResponse(success: Boolean, settings: SettingsResponse?, message: String) {
        TODO("Not yet implemented")
    }
}
