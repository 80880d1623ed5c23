/*
 * A centered popup walks the user through three pages: pick one of four preset options, review the
 * pick, then confirm it. The picked text is handed to the callback. onCreate calls initView, which
 * binds every view and sends all clicks to onClick. From there onClick updates the pending choice
 * in value and calls setPage to swap which section is visible. Text moves from value into
 * tvTwoIntimacy, then into tvThreeIntimacy, and finally into the callback. The callback runs only
 * from the page-three button; iv_close dismisses without calling it.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R
import app.callback.ResultCallback

/**
 * The callback receives the string shown on page three, once for each tap on tv_three, just before
 * the popup dismisses itself.
 */
class SetIntimacyValuePopup(context: Context, val callback: ResultCallback<String>) : CenterPopupView(context), View.OnClickListener {

    private lateinit var ivClose: ImageView
    private lateinit var tvOneNext: TextView
    private lateinit var llOne: LinearLayout

    private lateinit var ll_intimacy_value1: LinearLayout
    private lateinit var ll_intimacy_value2: LinearLayout
    private lateinit var ll_intimacy_value3: LinearLayout
    private lateinit var ll_intimacy_value4: LinearLayout

    private lateinit var llTwo: LinearLayout
    private lateinit var llBottomTwo: LinearLayout
    private lateinit var tvTwoBack: TextView
    private lateinit var tvTwoSubmit: TextView
    private lateinit var tvTwoIntimacy: TextView


    private lateinit var llThree: LinearLayout
    private lateinit var tvThreeIntimacy: TextView
    private lateinit var tvThree: TextView
    /**
     * Pending choice on page one, where empty means nothing is picked yet; tv_one_next clears it
     * after copying it to page two.
     */
    private var value = ""

    /**
     * Their selected flags are set by the first three option rows so that only the chosen row's
     * marker is selected.
     */
    private lateinit var tvClose1: TextView
    private lateinit var tvClose2: TextView
    private lateinit var tvClose3: TextView

    /**
     * Every lateinit field is assigned here, so touching any of them before onCreate runs throws
     * UninitializedPropertyAccessException. All clickable views share this popup as listener and
     * are told apart by id in onClick.
     */
    private fun initView() {
        ivClose = findViewById(R.id.iv_close)
        tvOneNext = findViewById(R.id.tv_one_next)
        llOne = findViewById(R.id.ll_one)

        ll_intimacy_value1 = findViewById(R.id.ll_intimacy_value1)
        ll_intimacy_value2 = findViewById(R.id.ll_intimacy_value2)
        ll_intimacy_value3 = findViewById(R.id.ll_intimacy_value3)
        ll_intimacy_value4 = findViewById(R.id.ll_intimacy_value4)

        llTwo = findViewById(R.id.ll_two)
        llBottomTwo = findViewById(R.id.ll_bottom_two)
        tvTwoBack = findViewById(R.id.tv_two_back)
        tvTwoSubmit = findViewById(R.id.tv_two_submit)
        tvTwoIntimacy = findViewById(R.id.tv_two_intimacy)


        llThree = findViewById(R.id.ll_three)
        tvThreeIntimacy = findViewById(R.id.tv_three_intimacy)
        tvThree = findViewById(R.id.tv_three)

        tvClose1 = findViewById(R.id.tv_close1)
        tvClose2 = findViewById(R.id.tv_close2)
        tvClose3 = findViewById(R.id.tv_close3)


        ivClose.setOnClickListener(this)
        tvOneNext.setOnClickListener(this)

        ll_intimacy_value1.setOnClickListener(this)
        ll_intimacy_value2.setOnClickListener(this)
        ll_intimacy_value3.setOnClickListener(this)
        ll_intimacy_value4.setOnClickListener(this)

        tvTwoBack.setOnClickListener(this)
        tvTwoSubmit.setOnClickListener(this)
        tvThree.setOnClickListener(this)
    }

    /**
     * Shows one section with its bottom control and hides the other two; a type other than 1, 2 or
     * 3 changes nothing.
     */
    private fun setPage(type: Int) {
        when (type) {
            1 -> {
                llOne.visibility = View.VISIBLE
                tvOneNext.visibility = View.VISIBLE

                llTwo.visibility = View.GONE
                llBottomTwo.visibility = View.GONE

                llThree.visibility = View.GONE
                tvThree.visibility = View.GONE
            }

            2 -> {
                llOne.visibility = View.GONE
                tvOneNext.visibility = View.GONE

                llTwo.visibility = View.VISIBLE
                llBottomTwo.visibility = View.VISIBLE

                llThree.visibility = View.GONE
                tvThree.visibility = View.GONE

            }

            3 -> {
                llOne.visibility = View.GONE
                tvOneNext.visibility = View.GONE

                llTwo.visibility = View.GONE
                llBottomTwo.visibility = View.GONE


                llThree.visibility = View.VISIBLE
                tvThree.visibility = View.VISIBLE
            }
        }
    }

    public override fun getImplLayoutId(): Int {
        return R.layout.popup_set_intimacy_value
    }

    /**
     * A null view gives a null id, which matches no branch, so the click is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            R.id.tv_one_next -> {
                // Example: tapping ll_intimacy_value2 stores "8888"; next copies it to
                // tvTwoIntimacy, shows page two and empties value. Going back and pressing next
                // again without a fresh tap then shows the toast instead.
                if (value.isNotEmpty()) {
                    tvTwoIntimacy.text = value
                    setPage(2)
                    value = ""
                } else toast("请选择要设置亲密度")
            }

            // Each option branch stores its string and swaps row backgrounds so that only the
            // chosen row uses bg_set_intimacy_line.
            R.id.ll_intimacy_value1 -> {
                value = "13140"
                ll_intimacy_value1.setBackgroundResource(R.drawable.bg_set_intimacy_line)
                ll_intimacy_value2.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value3.setBackgroundResource(R.drawable.bg_grey_info_entry)
                tvClose1.isSelected = true
                tvClose2.isSelected = false
                tvClose3.isSelected = false
            }

            R.id.ll_intimacy_value2 -> {
                value = "8888"
                ll_intimacy_value1.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value2.setBackgroundResource(R.drawable.bg_set_intimacy_line)
                ll_intimacy_value3.setBackgroundResource(R.drawable.bg_grey_info_entry)
                tvClose1.isSelected = false
                tvClose2.isSelected = true
                tvClose3.isSelected = false
            }

            R.id.ll_intimacy_value3 -> {
                value = "5200"
                ll_intimacy_value1.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value2.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value3.setBackgroundResource(R.drawable.bg_set_intimacy_line)
                tvClose1.isSelected = false
                tvClose2.isSelected = false
                tvClose3.isSelected = true

            }

            // Stores "5200" and highlights row four; the other branches never reset row four's
            // background, and this branch leaves the tvClose flags unchanged.
            R.id.ll_intimacy_value4 -> {
                value = "5200"
                ll_intimacy_value1.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value2.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value3.setBackgroundResource(R.drawable.bg_grey_info_entry)
                ll_intimacy_value4.setBackgroundResource(R.drawable.bg_set_intimacy_line)
            }

            // Returns to page one, where value is already empty, so an option must be tapped again
            // before next proceeds.
            R.id.tv_two_back -> {
                setPage(1)
            }

            // Page three's text is copied from page two, not from value, which was cleared on
            // leaving page one.
            R.id.tv_two_submit -> {
                tvThreeIntimacy.text = tvTwoIntimacy.text.toString()
                setPage(3)
            }

            // The callback gets the confirmed text before dismiss runs, so it fires even though
            // the popup then closes.
            R.id.tv_three -> {
                callback.onCallback(tvThreeIntimacy.text.toString())
                dismiss()
            }
        }
    }

    /**
     * super.onCreate comes first so that the layout from getImplLayoutId exists before initView
     * looks up views in it.
     */
    public override fun onCreate() {
        super.onCreate()
        initView()
    }

    public override fun getMaxWidth(): Int {
        // Keeps the dialog at 90% of the value XPopupUtils.getAppWidth returns for this context, with the
        // result truncated to a whole pixel.
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    /**
     * Shown when next is pressed with no pending choice.
     */
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
