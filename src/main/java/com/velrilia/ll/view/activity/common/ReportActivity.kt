/*
 * Lets the user report another user: the target id and nickname come from intent extras, tapping
 * one of four option labels picks a report type, and the submit button passes the target id and
 * type to the injected presenter. The presenter is attached in onCreate and detached in onDestroy,
 * and it calls onReportResponse to confirm. The chosen type is held in typeValue, which starts
 * empty and blocks submission until an option is tapped.
 */
package com.velrilia.ll.view.activity.common

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.presenter.IReportPresenter
import com.pridedex.interfaces.view.IReportActivity
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById

@EActivity(resName = "activity_report")
class ReportActivity : PortalActivity(), IReportActivity {

    /**
     * Lazy, so the extra is read only on first use in onSubmit; a missing "targetId" extra throws
     * there because of the non-null assertion.
     */
    private val targetId: String by lazy {
        intent.getStringExtra("targetId")!!
    }

    /**
     * Read by initView, so a missing "nickname" extra fails as soon as the views are bound.
     */
    private val nickname: String by lazy {
        intent.getStringExtra("nickname")!!
    }

    /**
     * Empty until an option is tapped; onSubmit treats a blank value as "no type chosen".
     */
    private var typeValue: String = ""

    @ViewById(resName = "tv_nickname")
    protected lateinit var tv_nickname: TextView

    @ViewById(resName = "fl_type")
    protected lateinit var fl_type: FlexboxLayout

    @ViewById(resName = "tv_type_value")
    protected lateinit var tv_type_value: TextView

    @ViewById(resName = "tv_report_1")
    protected lateinit var tv_report_1: TextView

    @ViewById(resName = "tv_report_2")
    protected lateinit var tv_report_2: TextView

    @ViewById(resName = "tv_report_3")
    protected lateinit var tv_report_3: TextView

    @ViewById(resName = "tv_report_4")
    protected lateinit var tv_report_4: TextView

    @Inject
    protected lateinit var reportPresenter: IReportPresenter

    @AfterViews
    fun initView() {
        createCenterTitle("举报")
        tv_nickname.text = "用户: $nickname"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reportPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        reportPresenter.onDestroy(this)
    }

    override fun onReportResponse() {
        showToast("您已举报该用户")
    }

    @Click(resName = ["tv_report_1", "tv_report_2", "tv_report_3", "tv_report_4"])
    fun onSelectType(view: View) {
        // The tapped label's own text becomes the report type sent to the presenter, so editing
        // the option labels changes the submitted values.
        typeValue = (view as TextView).text.toString()

        // Swaps the option grid for a single text showing the chosen type.
        fl_type.visibility = View.GONE
        tv_type_value.text = typeValue
        tv_type_value.visibility = View.VISIBLE
    }

    @Click(resName = ["bt_submit"])
    fun onSubmit() {
        if (typeValue.isBlank()) {
            showToast("请选择举报类型")
            return
        }
        reportPresenter.submit(targetId, typeValue)
    }

    /**
     * The overrides below are left empty because this screen uses no portal menu, title, network
     * message or unread count.
     */
    override fun createPortalMenu() {

    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {

    }

    override fun showTitle(name: String) {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }


}
