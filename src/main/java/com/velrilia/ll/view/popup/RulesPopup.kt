/*
 * Shows a centered popup built from the rules_popup layout, which makes exactly one of its two
 * scroll views visible according to the sex value given at construction. Tapping the close icon
 * dismisses it. The views are bound and the visibility choice is made only in onCreate, so
 * changing sex afterwards does not change a popup that has already been created.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView

import com.velrilia.ll.R
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

import org.apache.log4j.Logger

open class RulesPopup(context: Context, var sex:Int) :
        CenterPopupView(context) {
    private  lateinit var iv_close:ImageView
    private  lateinit var sv_nv:ScrollView
    private  lateinit var sv_nan:ScrollView
    override fun getImplLayoutId():Int =R.layout.rules_popup

    override fun onCreate() {
        // The views are looked up here, after the layout from getImplLayoutId exists. Using the
        // lateinit fields before this point would throw.
        iv_close = findViewById(R.id.iv_close)
        sv_nv = findViewById(R.id.sv_nv)
        sv_nan = findViewById(R.id.sv_nan)
        iv_close.setOnClickListener {
            dismiss()
        }
        // sex 2 shows the female rules, anything else the male rules
        if(sex==2){
            // Both visibilities are set explicitly, so the result does not depend on the layout's
            // defaults. For example, sex 0 or 1 leaves only sv_nan visible.
            sv_nv.visibility = View.VISIBLE
            sv_nan.visibility = View.GONE
        }else{
            sv_nv.visibility = View.GONE
            sv_nan.visibility = View.VISIBLE
        }

    }

    /**
     * Width is the full value from XPopupUtils.getAppWidth, so no narrower cap is applied.
     */
    override fun getMaxWidth(): Int = XPopupUtils.getAppWidth(context)


    override fun getPopupAnimator(): PopupAnimator {
        return super.getPopupAnimator()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
    companion object{
        private val logger: Logger =Logger.getLogger(RulesPopup::class.java)
    }
}
