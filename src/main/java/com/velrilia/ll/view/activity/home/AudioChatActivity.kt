package com.velrilia.ll.view.activity.home

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velrilia.ll.view.fragment.find.FindUserFragment
import com.pridedex.base.mvp.CommonActivity

import io.rong.callkit.R

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_fragment_container")
open class AudioChatActivity : CommonActivity() {
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @AfterViews
    fun initView() {
        // Hosts the shared user list in its audio mode; the title set below is the only other
        // difference from other hosts. A fragment restored from saved state is kept as it is.
        if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) {
            val fragment = FindUserFragment.newInstance(FindUserFragment.TYPE_AUDIO)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_fragment_container, fragment)
            // Allows the commit after state is saved, so the fragment add can be lost if the
            // activity is already stopping.
            transaction.commitAllowingStateLoss()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "语音聊天"
        ll_back.setOnClickListener { finish() }
    }

    /**
     * This two-argument overload only runs for persistable activities; normal launches go through
     * the one-argument onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)

    }
}
