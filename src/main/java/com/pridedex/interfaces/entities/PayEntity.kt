/*
 * Bundles an order with the payment data returned for it, holding one result property per payment
 * channel alongside a code URL, a prepay id and a plain url. Every property is a non-null val, so
 * an instance can only be built once a value exists for every channel field. The nested classes
 * hold each channel's payload as immutable strings.
 */
package com.pridedex.interfaces.entities

import com.pridedex.interfaces.entities.request.WxPayRequest

/**
 * As a data class, two instances are equal only when all fourteen properties are equal, nested
 * results included.
 */
data class PayEntity(
    val order: OrderEntity,
    val codeUrl: String,
    val wxConfig: WxConfigEntity,
    val wxAppPayResult: WxPayRequest,
    val prepayId: String,
    val appPayRequest: AppPayRequest,
    val wxAdaPayResult: WxAdaPayResult,
    val aliAppPayResult: String,
    val aliAdaPayResult: AliAdaPayResult,
    val aliDgPayResult: AliDgPayResult,
    val wxDgPayResult: WxDgPayResult,
    val aliFkPayResult: AliFkPayResult,
    val wxH5PayResult:WxH5PayResult,

    val url: String,

    ) {
    //封装app支付要使用的来自服务器的部分支付参数
    class AppPayRequest(
        val miniuser: String,
        val `package`: String,
        val minipath: String,
        val appid: String,
        val sign: String,
        val partnerid: String,
        val prepayid: String,
        val noncestr: String,
        val timestamp: String,
        val msgType : String,
        val qrCode : String,
        val appScheme : String,
    )

    /**
     * Its fields keep snake_case names, as do the other nested result classes except
     * WxH5PayResult.
     */
    data class WxAdaPayResult(
        val pay_info: String,
        val token_id: String,
    )

    /**
     * Holds only the pay_info string, without the token_id of the class above.
     */
    data class AliAdaPayResult(
        val pay_info: String
    )

    /**
     * All sixteen fields are strings, amounts such as trans_amt included, so arithmetic on them
     * needs parsing first.
     */
    data class AliDgPayResult(
        val atu_sub_mer_id: String,
        val bank_code: String,
        val bank_message: String,
        val hf_seq_id:String,
        val huifu_id: String,
        val is_clean_split: String,
        val party_order_id: String,
        val qr_code: String,
        val req_date: String,
        val req_seq_id: String,
        val resp_code: String,
        val resp_desc: String,
        val trade_type: String,
        val trans_amt: String,
        val trans_stat: String,
        val unconfirm_amt: String,
    )

    /**
     * All fifteen fields are strings, so trans_amt and time_expire also need parsing before use as
     * numbers or times.
     */
    data class WxDgPayResult(
        val current_time: String,
        val goods_desc: String,
        val huifu_id: String,
        val jump_url: String,
        val miniapp_data: String,
        val order_type: String,
        val pre_order_id: String,
        val pre_order_type: String,
        val product_id: String,
        val req_date: String,
        val req_seq_id: String,
        val resp_code: String,
        val resp_desc: String,
        val time_expire: String,
        val trans_amt: String
    )

    /**
     * Holds just one URL string for this channel.
     */
    data class AliFkPayResult(
        val pay_url: String,
    )
    /**
     * Unlike the other nested results, its single field uses the camelCase name h5Url.
     */
    data class WxH5PayResult(
       val h5Url: String,
    )
}
