package com.pridedex.base.utils

/**
 * Result map returned by the Alipay SDK's payV2: status code, result text and memo.
 */
class PayResult(rawResult: Map<String?, String?>?) {

    /**
     * A null map or a missing key gives "" for status and result. memo stays null instead.
     */
    val resultStatus: String = rawResult?.get("resultStatus") ?: ""
    val result: String = rawResult?.get("result") ?: ""
    val memo: String? = rawResult?.get("memo")

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
