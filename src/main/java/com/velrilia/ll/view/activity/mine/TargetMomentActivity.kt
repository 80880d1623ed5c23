/*
 * Hosts TheMomentFragment for the user id passed in the "targetId" intent extra. The title reads
 * as the viewer's own moments when that id equals the logged-in user's id, and as another user's
 * moments otherwise. The back button finishes the activity.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.view.fragment.moment.TheMomentFragment
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.support.ILoginSupport
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_fragment_container")
open class TargetMomentActivity : CommonActivity() {

    @ViewById(resName = "tv_title_content")
    protected lateinit var mTvTitleContent: TextView

    @ViewById(resName = "ll_back")
    protected lateinit var ll_back: LinearLayout

    @Inject
    protected lateinit var loginService: ILoginSupport

    @AfterViews
    fun initView(){
            // A missing intent or extra yields an empty id, which is passed to the fragment
            // unchanged.
            val targetId = intent?.getStringExtra("targetId").orEmpty()
            val fmt  = TheMomentFragment.newInstance(targetId)
            val trx = supportFragmentManager.beginTransaction()
            // After recreation the fragment manager restores the earlier fragment, so adding only
            // into an empty container avoids stacking a second copy. In that case the new instance
            // is simply discarded.
            if (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) == null) {
                trx.add(R.id.fl_fragment_container, fmt)
            }
            // Commits even if the activity state was already saved, so the transaction may be lost
            // on a later restore.
            trx.commitAllowingStateLoss()

            mTvTitleContent.visibility = View.VISIBLE

            // The non-empty check ensures that an empty id never counts as the logged-in user.
            if (targetId.isNotEmpty() && targetId == loginService.getUserId()) {
                mTvTitleContent.text = "我的动态"
            }else{
                mTvTitleContent.text = "Ta的动态"
            }

            ll_back.setOnClickListener {
                finish()
            }
    }

    /**
     * Only delegates to super. The framework calls this overload only for activities declared to
     * persist across reboots.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }
}
