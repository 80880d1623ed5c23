/*
 * Shows the shared user-list fragment in its video mode inside a plain container, under a title
 * bar whose back control closes the screen.
 */
package com.velrilia.ll.view.activity.home

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velrilia.ll.view.fragment.find.FindUserFragment
import com.pridedex.base.mvp.CommonActivity

import io.rong.callkit.R

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * Hosts the shared user list in its video mode.
 */
@EActivity(resName = "activity_fragment_container")
open class VideoChatActivity : CommonActivity() {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @AfterViews
    fun initView() {
        val fragment = FindUserFragment.newInstance(FindUserFragment.TYPE_VIDEO)
        // Allowing state loss lets the commit go through even after the activity's state was
        // saved, though such a commit may then not be restored.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_fragment_container, fragment)
            .commitAllowingStateLoss()
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "视频聊天"
        ll_back.setOnClickListener { finish() }
    }
}
