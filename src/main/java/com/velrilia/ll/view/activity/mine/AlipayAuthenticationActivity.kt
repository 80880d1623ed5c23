/*
 * Collects a name and ID number, asks the presenter for a certification record, then passes its
 * url and certifyId to the Alipay verify SDK. onSubmit validates both fields, gets a bizCode from
 * the SDK, locks the button, shows loading and calls the presenter. The presenter answers through
 * onAlipayCertify, which unlocks the UI before it branches. The bizCode is kept in a field between
 * those two calls because the callback needs it for the SDK parameters. On a resultStatus of
 * "9001" the certifyId is saved under "alipay_certify_id" in shared preferences and the screen
 * closes.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.android.verify.sdk.ServiceFactory
import com.blankj.utilcode.util.SPStaticUtils
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.entities.AlipayCertifiedEntity
import com.pridedex.interfaces.presenter.IAlipayCertifyPresenter
import com.pridedex.interfaces.view.IAlipayCertifyActivity

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_alipay_certify")
open class AlipayAuthenticationActivity: CommonActivity(),IAlipayCertifyActivity {

    companion object {
        private val logger = Logger.getLogger(AlipayAuthenticationActivity::class.java)
    }

    @Inject
    lateinit var alipayCertifyPresenter: IAlipayCertifyPresenter
    @ViewById(resName = "bt_submit")
    lateinit var bt_submit: TextView
    @ViewById(resName = "et_id_card")
    lateinit var et_id_card: EditText
    @ViewById(resName = "et_name")
    lateinit var et_name: EditText
    /**
     * Set in onSubmit just before the presenter call and read back in onAlipayCertify; it stays
     * empty until a submit gets a non-empty bizCode.
     */
    private var bizCode: String = ""

    /**
     * Undoes onLoading; it is called first in onAlipayCertify, so both success and failure
     * re-enable the button.
     */
    private fun onFinish(){
        this.bt_submit.isClickable=true
        this.stopLoading()
    }
    private fun onLoading(){
        this.bt_submit.isClickable=false
        this.startLoading()
    }


    @AfterViews
    fun initView(){
        createCenterTitle("身份证认证")
    }


    /**
     * When success is false only the message is shown and nothing is stored; a null entity on
     * success still starts the SDK, with null url and certifyId.
     */
    override fun onAlipayCertify(success: Boolean, alipayCertifiedEntity: AlipayCertifiedEntity?,message:String) {
        this.onFinish()
        if(success){
            val params=JSONObject()
            params["url"]=alipayCertifiedEntity?.url
            params["certifyId"]=alipayCertifiedEntity?.certifyId
            params["bizCode"]=bizCode
            // The SDK reports back through the lambda; any resultStatus other than "9001" leaves
            // the activity open with nothing saved.
            ServiceFactory.build().startService(this, params) { map ->
                if("9001"==map["resultStatus"]){
                    SPStaticUtils.put("alipay_certify_id",alipayCertifiedEntity?.certifyId)
                    finish()
                }
            }
        }else{
            showToast(message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Ties the presenter to this view for the activity's lifetime; it is released again in
        // onDestroy.
        alipayCertifyPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        alipayCertifyPresenter.onDestroy(this)
    }

    @Click(resName = ["bt_submit"])
    fun onSubmit(){
        if(this.et_name.text.isNullOrEmpty()){
            this.showToast("姓名不能为空")
            return
        }
        if(this.et_id_card.text.isNullOrEmpty()){
            this.showToast("身份证号不能为空")
            return
        }
        // This local shadows the field; the field is updated only when the value is non-empty, so
        // a blank result keeps the previous bizCode.
        val bizCode=ServiceFactory.build().getBizCode(this)
        if(bizCode.length>0){
            this.onLoading()
            this.bizCode=bizCode
            alipayCertifyPresenter.getAlipayCertify(this.et_name.text.toString(),this.et_id_card.text.toString(),bizCode,"face/certify")
        }else{
            this.showToast("bizCode为空")
        }
    }

    override fun onResume() {
        super.onResume()
    }


}
