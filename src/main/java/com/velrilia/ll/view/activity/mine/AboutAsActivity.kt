/*
 * Shows a static about page: before super.onCreate it sets the status bar to white with light-mode
 * (dark) icons, then inflates activity_about_as.
 */
package com.velrilia.ll.view.activity.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.velrilia.ll.R

class AboutAsActivity : AppCompatActivity() {
    override fun setContentView(view: View?) {
        super.setContentView(view)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(this,Color.WHITE)
        BarUtils.setStatusBarLightMode(this,true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_as)
    }

}
