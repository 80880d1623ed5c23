/*
 * Binds a phone number to the account with an SMS code: the code button asks the injected
 * presenter to send a code and starts a 30-second lockout, and confirm submits the number and the
 * code. The presenter is attached in onCreate and detached in onDestroy. It answers through
 * onInputCode when the code is sent and through onBindPhone on success, which closes the screen.
 * Edits to either field restyle the confirm button.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.InputUtils
import com.pridedex.interfaces.presenter.IPhoneBindPresenter
import com.pridedex.interfaces.view.IPhoneBindActivity

import io.rong.callkit.R

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_bind_phone")
open class BindPhoneActivity : CommonActivity(), IPhoneBindActivity {

    companion object {
        private val logger: Logger = Logger.getLogger(BindPhoneActivity::class.java)
    }

    @ViewById(resName = "et_phone")
    lateinit var et_phone : EditText

    @ViewById(resName = "et_code")
    lateinit var et_code : EditText

    @ViewById(resName = "tv_code")
    lateinit var tv_code : TextView

    @ViewById(resName = "tv_confirm")
    lateinit var tv_confirm : TextView

    @Inject
    lateinit var phoneBindPresenter: IPhoneBindPresenter


    /**
     * Built on first use and reused for every send: 30000 ms in total, with a tick every 1000 ms.
     */
    private val timer : CountDownTimer by lazy {
        val ct = object : CountDownTimer(30000, 1000) {
            // When the countdown ends the button is enabled again and its label reset, so the user
            // can ask for another code.
            override fun onFinish() {
                tv_code.isEnabled = true
                tv_code.isClickable= true
                tv_code.isPressed = false
                tv_code.text = "发送"
            }

            // While counting, the button is disabled and shows the whole seconds left; for
            // example, 29400 ms left gives 29400 / 1000 = 29 by integer division.
            override fun onTick(millisUntilFinished: Long) {
                tv_code.isEnabled = false
                tv_code.isClickable= false
                tv_code.isPressed= true
                tv_code.text = StringUtils.getString(R.string.get_validate_code_again, millisUntilFinished / 1000)
            }
        }
        ct
    }




    /**
     * This only changes how the confirm button looks: exactly 11 characters in the phone field and
     * 4 in the code field give the red style, and anything else gives the grey one. It does not
     * block clicks, so onConfirm makes its own checks.
     */
    private fun isHighlight(){
        if(et_phone.text.length==11 && et_code.text.length == 4){
            tv_confirm.setBackgroundResource(R.drawable.bg_red_info_round_big)
            tv_confirm.setTextColor(ContextCompat.getColor(this,R.color.white))
        }else{
            tv_confirm.setBackgroundResource(R.drawable.bg_grey_info_entry)
            tv_confirm.setTextColor(ContextCompat.getColor(this,R.color.translucent_black_70))

        }
    }

    @AfterViews
    fun initView(){
        createCenterTitle("手机号绑定")

        //判断输入框的字符
        et_phone.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                isHighlight()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        et_code.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                isHighlight()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    @Click(resName = ["tv_confirm"])
    fun onConfirm(){
        // Taps within 1000 ms of the previous one are dropped, so a burst of taps sends only one
        // bind request.
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        //验证手机号
        if(et_phone.text.length==11 && InputUtils.isPhoneNum(et_phone.text.toString())){
            if(et_code.text.length==4){
                // The length checks above use the untrimmed text, while the presenter receives the
                // trimmed values.
                val phone = et_phone.text.trim().toString()
                val code = et_code.text.trim().toString()
                //请求网络接口
                phoneBindPresenter.bindPhone(phone,code)


            }else{
                showToast("请输入验证码")
            }

        }else{
            showToast("请输入正确的手机号码")
        }



    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers this activity as the presenter's view, and the matching call in onDestroy
        // detaches it.
        super.onCreate(savedInstanceState)
        //设置MVP
        phoneBindPresenter.onCreate(this)
    }


    override fun onDestroy() {
        // Cancelling stops pending ticks that would otherwise update tv_code after the screen is
        // gone. The timer is lazy, so this builds it if no code was ever sent.
        super.onDestroy()
        //记得销毁计时器
        timer.cancel()

        //销毁MVP
        phoneBindPresenter.onDestroy(this)
    }

    override fun onInputCode() {
        showToast("短信发送成功")
    }


    @Click(resName = ["tv_code"])
    fun onSandCode(){
        if(et_phone.text.length==11 && InputUtils.isPhoneNum(et_phone.text.toString())){
            val phone = et_phone.text.trim().toString()
            phoneBindPresenter.sandCode(phone)
            // The countdown starts as soon as the request is made, without waiting for
            // onInputCode, so the button is locked even if sending fails.
            timer.start()
        }else{
            showToast("请输入正确的手机号码")
        }
    }

    override fun onBindPhone() {
        finish()
    }





}
