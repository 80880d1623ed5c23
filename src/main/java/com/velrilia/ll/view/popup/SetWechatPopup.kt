/*
 * A three-step centered popup that collects a text value and hands it back through callback. Step
 * one holds the input field. Its next button copies non-empty input into tvWechatNumber and shows
 * step two for confirmation. There, back clears the input and returns to step one, while submit
 * shows step three, whose button sends the copied text to callback and dismisses. Either close
 * control dismisses without calling callback.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ResultCallback
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import io.rong.callkit.R

/**
 * The popup is built in code with its callback, so it has none of the constructors that XML
 * inflation would need.
 */
@SuppressLint("ViewConstructor")
class SetWechatPopup(context: Context,val callback : ResultCallback<String>) : CenterPopupView(context),View.OnClickListener {

    private lateinit var ivClose: ImageView
    private lateinit var etWechatNumber : EditText
    private lateinit var tvOneNext : TextView
    private lateinit var llOne : LinearLayout
    private lateinit var llButtonOne : LinearLayout
    private lateinit var llTwo : LinearLayout
    private lateinit var llBottomTwo : LinearLayout
    private lateinit var tvTwoBack : TextView
    private lateinit var tvTwoSubmit : TextView
    private lateinit var tvWechatNumber : TextView
    private lateinit var llThree : LinearLayout
    private lateinit var tvThree : TextView
    private lateinit var tvClose : TextView

    override fun getImplLayoutId(): Int {
        return R.layout.popup_set_wechat
    }

    override fun getMaxWidth(): Int {
        // Width cap is 90% of XPopupUtils.getAppWidth; for 1080 that gives 972.
        return (XPopupUtils.getAppWidth(getContext()) * 0.9f).toInt()
    }

    /**
     * Binds the lateinit fields that onClick and setPage dereference. It must run before any click
     * is handled, which is why onCreate calls it right after super.onCreate.
     */
    private fun initView(){
        ivClose = findViewById(R.id.iv_wechat_close)
        etWechatNumber = findViewById(R.id.et_wechat_number)
        tvOneNext = findViewById(R.id.tv_wechat_one_next)
        llOne = findViewById(R.id.ll_wechat_one)
        llButtonOne = findViewById(R.id.ll_one)
        llTwo = findViewById(R.id.ll_wechat_two)
        llBottomTwo = findViewById(R.id.ll_wechat_bottom_two)
        tvTwoBack = findViewById(R.id.tv_wechat_two_back)
        tvTwoSubmit = findViewById(R.id.tv_wechat_two_submit)
        tvWechatNumber = findViewById(R.id.tv_two_wechat_number)
        llThree = findViewById(R.id.ll_wechat_three)
        tvThree = findViewById(R.id.tv_wechat_three)
        tvClose = findViewById(R.id.tv_close)

        ivClose.setOnClickListener(this)
        tvOneNext.setOnClickListener(this)
        tvTwoBack.setOnClickListener(this)
        tvTwoSubmit.setOnClickListener(this)
        tvThree.setOnClickListener(this)
        tvClose.setOnClickListener(this)
    }

    /**
     * Each branch sets all six containers, so exactly one step's body and buttons are visible.
     * Values other than 1 to 3 change nothing. The first step's initial visibility comes from the
     * layout, since onCreate never calls this.
     */
    private fun setPage(type : Int){
        when(type){
            1->{
                //显示第一页
                llOne.visibility = View.VISIBLE
                llButtonOne.visibility = View.VISIBLE
                llTwo.visibility = View.GONE
                llBottomTwo.visibility = View.GONE
                llThree.visibility = View.GONE
                tvThree.visibility = View.GONE
            }
            2->{
                //显示第二页
                llOne.visibility = View.GONE
                llButtonOne.visibility = View.GONE
                llTwo.visibility = View.VISIBLE
                llBottomTwo.visibility = View.VISIBLE
                llThree.visibility = View.GONE
                tvThree.visibility = View.GONE
            }
            3->{
                //显示第三页
                llOne.visibility = View.GONE
                llButtonOne.visibility = View.GONE
                llTwo.visibility = View.GONE
                llBottomTwo.visibility = View.GONE
                llThree.visibility = View.VISIBLE
                tvThree.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches on the view id; a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_wechat_one_next->{
                //绑定微信
                if (etWechatNumber.text.toString().isNotEmpty()){
                    tvWechatNumber.text = etWechatNumber.text.toString()
                    setPage(2)
                }else{
                    toast("请输入微信号")
                }
            }R.id.tv_wechat_two_back->{
                //返回
                etWechatNumber.setText("")
                setPage(1)
            }R.id.tv_wechat_two_submit->{
                setPage(3)
            }R.id.tv_wechat_three->{
                // Sends the snapshot taken at step one rather than the live field, which was last
                // read there.
                callback.onCallback(tvWechatNumber.text.toString())
                dismiss()
            }R.id.iv_wechat_close,R.id.tv_close->{
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        initView()

    }
    fun toast(message: String) {
        ToastUtils.make().show(message)
    }
}
