/*
 * Uploads each selected image for a redeem request to object storage, then posts one JSON redeem
 * request that lists the uploaded object keys. submitRedeem builds a key per image and adds it to
 * keys before that image's async upload starts. Each upload success adds its key to ossKeys under
 * ossLock, and the request is sent once both lists have the same size. The server reply, an upload
 * error or a network error is reported to the view through onRedeemResponse.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IExpendDetailPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IExpendDetailActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger

open class ExpendDetailPresenter : BasePresenter<IExpendDetailActivity>() , IExpendDetailPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(ExpendDetailPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Object keys of every image handed to upload, in submission order; its current size is also
     * the offset added to the timestamp, and the list joined with commas becomes the "contents"
     * field.
     */
    private val keys by lazy {
        ArrayList<String>()
    }

    /**
     * Keys whose upload reported success; only its count matters, compared against keys to decide
     * when to submit.
     */
    private val ossKeys by lazy {
        ArrayList<String>()
    }

    /**
     * Guards additions to ossKeys; condition is signalled on each successful upload.
     */
    private val ossLock = ReentrantLock()

    private val condition = ossLock.newCondition()

    /**
     * initObservers casts the attached view to LifecycleOwner, so it runs after super.onCreate and
     * needs a view that implements LifecycleOwner.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * Starts one async upload per media item and sends the redeem request from inside an upload
     * callback; with an empty mediaList no upload starts, so no request is sent.
     */
    override fun submitRedeem(consumptionId: String , content : String, mediaList: List<LocalMedia>) {
        mediaList.forEach {
            // The suffix comes from compressPath, the same file that is uploaded.
            val suffix = FileSuffixUtils.getSuffix(it.compressPath)
            // Key is userId + "/redeem/" + current millis plus the image's index + suffix, for
            // example "42/redeem/1700000000000.jpg", so images started in the same millisecond
            // still get distinct keys.
            val objectKey = loginService.userId  + "/redeem/" + (System.currentTimeMillis() + keys.size) + suffix
            // Recorded before the upload starts so that keys counts every started upload when
            // checkOssComplete compares it with ossKeys.
            keys.add(objectKey)
            ossService.asyncPutImage(loginService.userId, loginService.token, objectKey, it.compressPath, object : ICallback<Any?> {
                override fun onSuccess(o: Any?) {
                    val result = o as Boolean
                    onOssSuccess(objectKey)
                    // Submit only once every selected image has been uploaded
                    if (checkOssComplete()) {
                        // For two images this gives
                        // "42/redeem/1700000000000.jpg,42/redeem/1700000000001.jpg".
                        val str = keys.joinToString(prefix = "", separator = ",", postfix = "")
                        val map = HashMap<String, String>()
                        map["consumption_id"] = consumptionId
                        map["remark"] = content
                        map["contents"] = str
                        // Gson serialises the map as one flat JSON object with the consumption_id,
                        // remark and contents fields.
                        val json = Gson().toJson(map)
                        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
                        // The network call runs on the IO scheduler and results arrive on the main
                        // thread, so view callbacks run on the UI thread.
                        webApi.redeem(loginService.token, body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                                    override fun onError(e: Throwable) {
                                        super.onError(e)
                                        (view.get() as? IExpendDetailActivity)?.onRedeemResponse(false, e.toString())
                                    }

                                    override fun onNext(t: BaseResponseEntity<Any>) {
                                        super.onNext(t)
                                        // A successful response sends a fixed success message, and
                                        // any other response forwards the server's message.
                                        if (t.isSuccess) {
                                            (view.get() as? IExpendDetailActivity)?.onRedeemResponse(true, "提交成功")
                                        } else {
                                            (view.get() as? IExpendDetailActivity)?.onRedeemResponse(false, t.message)
                                        }
                                    }

                                    override fun onComplete() {
                                        super.onComplete()
                                    }

                                    override fun onSubscribe(d: Disposable) {
                                        super.onSubscribe(d)
                                    }
                                })

                    }
                }

                // Any single upload failure reports failure to the view; that key never reaches
                // ossKeys, so checkOssComplete does not report this batch as done.
                override fun onError(error: Exception) {
                    (view.get() as? IExpendDetailActivity)?.onRedeemResponse(false, error.toString())
                }

            })
        }

    }

    /**
     * Adds the key and wakes any thread waiting on condition, all while holding ossLock.
     */
    private fun onOssSuccess(objectKey: String) {
        ossLock.withLock {
            ossKeys.add(objectKey)
            condition.signalAll()
        }
    }

    /**
     * Completion is a plain count comparison: 3 started and 3 succeeded gives true, and the key
     * values themselves are not matched.
     */
    private fun checkOssComplete() : Boolean {
        return keys.size == ossKeys.size
    }

    /**
     * The as cast throws if the attached view is not a LifecycleOwner.
     */
    private fun initObservers() {
        (view.get() as LifecycleOwner).run {

        }
    }
}
