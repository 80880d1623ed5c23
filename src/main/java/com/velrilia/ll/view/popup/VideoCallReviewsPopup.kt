/*
 * Popup shown for targetId after a video call, offering a jump to the chat or a report. onCreate
 * injects the services before initView reads them. The report button must pass the real-person
 * check, then opens UploadWithInfoPopup and closes this popup, and the form's callback drives
 * submitReport. submitReport uploads each screenshot and counts the successes. The upload that
 * completes the count triggers sendReport, which posts a JSON body and toasts the answer.
 */
package com.velrilia.ll.view.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.getShowCustomMsg
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.widget.transform.GlideCircleTransform
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IContactSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.support.ISuggestSupport
import com.velrilia.ll.R
import imageloader.ImageLoader2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * After a video call with targetId: the other user, a button back to the chat and a report form
 * whose screenshots are uploaded before the report is sent.
 */
class VideoCallReviewsPopup(context: Context, val targetId: String) : CenterPopupView(context) {

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var contactService: IContactSupport

    @Inject
    lateinit var suggestService: ISuggestSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var checkService: ICheckSupport

    private lateinit var iv_avatar: ImageView
    private lateinit var tv_nickname: TextView
    private lateinit var tv_chat: TextView
    private lateinit var tv_report: TextView
    private lateinit var tv_close: TextView

    private fun initView() {
        iv_avatar = findViewById(R.id.iv_avatar)
        tv_nickname = findViewById(R.id.tv_nickname)
        tv_chat = findViewById(R.id.tv_chat)
        tv_report = findViewById(R.id.tv_report)
        tv_close = findViewById(R.id.tv_close)

        // Only a user already known to the suggestion cache is shown; otherwise the fields stay empty.
        suggestService.getTargetClient(targetId)?.let { client ->
            tv_nickname.text = client.nickname
            ImageLoader2.getInstance().loadImage(context, client.avatar, GlideCircleTransform(), iv_avatar)
        }

        tv_chat.setOnClickListener {
            imService.startConversation(context, targetId)
            dismiss()
        }
        tv_report.setOnClickListener {
            // When checkRealCertify returns false, the report form is not opened and this popup
            // stays up.
            if (!checkService.checkRealCertify()) return@setOnClickListener
            // Touching outside does not close the form, so a stray tap cannot discard typed text
            // and picked screenshots.
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(UploadWithInfoPopup(context, "举报内容") { ok, content, files, call, phone ->
                    if (ok) {
                        toast("正在提交..")
                        submitReport(content, files, call, phone)
                    } else if (content.isNotBlank()) {
                        // Failed form checks arrive here with a message to toast; cancel arrives
                        // with an empty message and shows nothing.
                        toast(content)
                    }
                })
                .show()
            // The form's callback holds this popup, so submitReport still runs with these injected
            // services after the popup is dismissed.
            dismiss()
        }
        tv_close.setOnClickListener { dismiss() }
    }

    /**
     * Uploads every screenshot under "<userId>/report/<millis><suffix>" and sends the report when
     * the last upload has succeeded; a failed upload stops it.
     */
    private fun submitReport(content: String, files: List<LocalMedia>, call: String, phone: String) {
        // All keys are built in a first pass, so keys.size is final before any upload callback
        // compares against it. Example: three files at millis T get T, T+1 and T+2, each followed
        // by the path's suffix.
        val keys = ArrayList<String>()
        // An atomic counter keeps increments from being lost if upload callbacks arrive on
        // different threads.
        val uploaded = AtomicInteger(0)
        // An empty list starts no upload and so never sends a report; UploadWithInfoPopup only
        // submits with at least one screenshot.
        files.forEachIndexed { index, media ->
            val path = media.compressPath ?: media.path
            val key = "${loginService.userId}/report/${System.currentTimeMillis() + index}${FileSuffixUtils.getSuffix(path)}"
            keys.add(key)
        }
        files.forEachIndexed { index, media ->
            val path = media.compressPath ?: media.path
            ossService.asyncPutImage(loginService.userId, loginService.token, keys[index], path, object : ICallback<Boolean> {
                override fun onSuccess(result: Boolean) {
                    // Only the callback that raises the count to keys.size sends the report: with
                    // three files, the third success gives 3 == 3. One failure leaves the count at
                    // 2 or less, so nothing is sent.
                    if (uploaded.incrementAndGet() == keys.size) {
                        sendReport(content, keys, call, phone)
                    }
                }

                override fun onError(error: Exception) {
                    toast("图片上传失败")
                }
            })
        }
    }

    private fun sendReport(content: String, imgs: List<String>, call: String, phone: String) {
        val params = HashMap<String, Any>()
        params["informants_id"] = targetId
        params["reason"] = content
        params["imgs"] = imgs
        params["nickname"] = call
        params["phone"] = phone
        // Gson turns the map into a JSON object, with imgs as an array of the upload keys.
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), Gson().toJson(params))
        // The request runs on an io thread and its result is handled on the main thread, where the
        // toasts are shown.
        webApi.report(loginService.token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    toast(if (t.isSuccess()) "举报成功，我们会尽快核实处理" else t.getMessage())
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    toast(e.getShowCustomMsg())
                }
            })
    }

    private fun toast(message: String?) {
        ToastUtils.make().show(message)
    }

    override fun onCreate() {
        super.onCreate()
        // Must precede initView, which reads suggestService, imService and checkService through
        // lateinit fields.
        ComponentUtils.inject(this, context)
        initView()
    }

    override fun getMaxWidth(): Int {
        // Narrower than the other popups here: 80% of the app width, e.g. 1080 px gives 864.
        return (XPopupUtils.getAppWidth(context) * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_video_call_reviews
    }
}
