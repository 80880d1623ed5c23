/*
 * Shows the follow list ("关注") by putting a MineLikeFragment into the shared fragment-container
 * layout. initView runs after view binding. It adds the fragment, sets the title and makes the
 * back row close the activity.
 */
package com.velrilia.ll.view.activity.message

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.velrilia.ll.view.fragment.message.MineLikeFragment
import com.pridedex.base.mvp.CommonActivity

import io.rong.callkit.R

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

/**
 * 我的关注
 */

@EActivity(resName = "activity_fragment_container")
open class MineFollowActivity : CommonActivity() {

    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView
    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout

    @AfterViews
    fun initView() {
        // Reuses MineLikeFragment as the follow list. A new instance is added only when the
        // container does not already hold one.
        val mFragment = MineLikeFragment()

        val mFragmentManager = supportFragmentManager
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        // The transaction is begun before the check, so it is still committed, empty, when a
        // restored fragment already fills the container.
        if (mFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) mFragmentTransaction.add(R.id.fl_fragment_container, mFragment)
        // Allowing state loss means the commit does not throw after state was saved, but the add
        // may then be dropped on restore.
        mFragmentTransaction.commitAllowingStateLoss()

        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "关注"

        ll_back.setOnClickListener { finish() }
    }

    /**
     * Forwards both bundles unchanged to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
