/*
 * Lets the user write a dating signature of 5 to 30 characters, shows a random sample text that
 * can be swapped, and sends the signature through the injected presenter as a "description" field.
 * The presenter is bound in onCreate and released in onDestroy, and reports success through
 * updateSuccess, which closes the screen through a popup. Touches outside the focused text field
 * clear its focus and hide the soft keyboard.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.view.popup.FriendshipDeclarationPopup
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.presenter.IAutographPresenter
import com.pridedex.interfaces.view.IAutographActivity
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_dating_signature")
open class DatingSignatureActivity : CommonActivity(), IAutographActivity {

    companion object {
        private val logger = Logger.getLogger(DatingSignatureActivity::class.java)
    }

    /**
     * Must be assigned before onCreate runs, because onCreate reads it right after super.onCreate.
     */
    @Inject
    lateinit var autographPresenter: IAutographPresenter

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "tv_title_right")
    lateinit var mTvTitleRight: TextView

    @ViewById(resName = "et_autograph")
    lateinit var et_autograph: EditText

    @ViewById(resName = "tv_tips_autograph")
    lateinit var tv_tips_autograph: TextView

    @ViewById(resName = "tv_replace")
    lateinit var tv_replace: TextView

    @ViewById(resName = "tv_submit")
    lateinit var tv_submit: TextView

    /**
     * Built on first use in initView; both initView and replace() pick from this fixed, non-empty
     * list of sample texts.
     */
    private val randomList by lazy {
        mutableListOf(
            "我32岁，身高165，我喜欢简简单单的生活，爱做饭爱听歌，性格比较随和，希望找到认真的你。",
            "我来自小城市，为人真诚，至今未婚，喜欢温柔的男人，渴望一个温馨的家。",
            "我为人直率，充满热情和活力，从不掩饰感情，只要认准你，不管前面的路有多么崎岖，我都会一往无前。",
            "我有点慢热，不熟悉的人觉得我很高冷，熟悉后会觉得我是个话唠，平时喜欢画画、看书，想找个懂我爱我的人。",
            "35岁的我仍然对爱情充满憧憬。我是个普通女孩，希望你是有上进心、勤劳、孝顺父母的丈夫。"
        )
    }

    /**
     * Focus is cleared even when the token is null, so the field stops being focused even if the
     * keyboard cannot be hidden.
     */
    private fun hideKeyboard(token: IBinder?) {
        et_autograph.clearFocus()
        token?.let {
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                it,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    /**
     * Uses the same 5-character threshold as submit(): 4 characters give the plain background and
     * 5 give the "_t" variant.
     */
    private fun isHighlight() {
        if (et_autograph.text.length >= 5) {
            tv_submit.setBackgroundResource(R.drawable.bg_red_info_round_big_t)
        } else {
            tv_submit.setBackgroundResource(R.drawable.bg_red_info_round_big)
        }
    }

    /**
     * A touch exactly on an edge counts as outside: with left 100 and width 200, x=300 equals
     * right, so this returns true. A focused view that is not an EditText never triggers hiding.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false

    }

    override
    fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture that starts inside the field keeps the
        // keyboard. Every event still reaches super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus//获取当前获得焦点的View
            if (isShouldHideKeyboard(v, ev)) hideKeyboard(v?.windowToken)//调用方法判断是否需要隐藏键盘
        }
        return super.dispatchTouchEvent(ev)
    }

    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "交友宣言"

        // Picks one of the five sample indices at random.
        val randomIndex = randomList.indices.random()


        tv_tips_autograph.text =  randomList[randomIndex]


        et_autograph.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The LengthFilter caps input at 30, so this toast appears whenever an edit leaves
            // exactly 30 characters, including an edit that has just hit the cap.
            override fun afterTextChanged(s: Editable?) {
                isHighlight()
                if (s?.length == 30) {
                    showToast("交友宣言字数不能超过30")
                }
            }
        })

        //过滤器
        et_autograph.filters = arrayOf(InputFilter.LengthFilter(30))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autographPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        autographPresenter.onDestroy(this)
    }

    @Click(resName = ["tv_replace"])
    fun replace() {
        val randomIndex = randomList.indices.random()
        tv_tips_autograph.text = randomList[randomIndex]
    }

    @Click(resName = ["tv_submit"])
    fun submit() {
        // Returns without action whenever AppUtils reports a click within 1000 ms.
        if (AppUtils.isFastClickWithin(1000)) return
        // Shorter text only shows a toast, and no request is sent.
        if (et_autograph.text.length >= 5) {
            autographPresenter.updateProfile(
                mapOf(
                    "description" to et_autograph.text.toString()
                )
            )
        } else {
            showToast("交友宣言不能少于4个字哦")
        }
    }

    /**
     * The popup cannot be dismissed, so it closes only through its callback, which finishes the
     * activity.
     */
    override fun updateSuccess() {
        XPopup.Builder(this).setDismissible(false)
            .withPopup(FriendshipDeclarationPopup(this, "已提交", R.mipmap.nic_commit_success) {
               finish()
            }).show()
    }
}
