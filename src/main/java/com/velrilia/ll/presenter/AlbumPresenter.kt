/*
 * Uploads a user's album images to object storage, then registers their keys with the web API and
 * reloads the album. updateAlbum records every entry in needOss. Entries that already have a key
 * go straight into ossKeys; the others are uploaded asynchronously, and each generated key is
 * added when its upload succeeds. checkOssComplete runs after each successful upload and once
 * after the loop, and sends the request only when both lists are the same size. getAlbum stores
 * targetId, which the add and delete callbacks reuse to refresh the view, so it must run before
 * either of them succeeds.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner

import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.getFileSuffix
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IAlbumPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IAlbumActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject

import kotlin.concurrent.withLock

import okhttp3.MediaType
import okhttp3.RequestBody

import org.apache.log4j.Logger

open class AlbumPresenter: BasePresenter<IAlbumActivity>(), IAlbumPresenter {

    companion object {
        private val logger = Logger.getLogger(AlbumPresenter::class.java)
    }

    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi

    /**
     * Entries of the current updateAlbum call. Keyed entries and pending uploads are counted
     * alike, so its size is the number of keys the submit waits for.
     */
    @Suppress("PropertyName")
    private val needOss: MutableList<CoverEntity> by lazy {
        mutableListOf<CoverEntity>()
    }

    /**
     * Keys are collected in the order they become available: existing keys during the loop,
     * uploaded keys in upload-completion order rather than list order.
     */
    private val ossKeys: MutableList<String> by lazy {
        mutableListOf<String>()
    }

    private val ossLock = ReentrantLock()
    private val condition = ossLock.newCondition()

    // Submits the album once every entry has an object key
    private fun checkOssComplete() {
        // Example with three entries, one keyed and two local: after the loop the sizes are 3 and
        // 1, so nothing is sent; the first upload makes 3 and 2, and the second makes 3 and 3 and
        // submits.
        if (needOss.size == ossKeys.size) {
            // All keys are joined with commas into one string field, for example {"url":"a,b,c"}.
            val param = "{" +
                    "\"url\":\"${ossKeys.joinToString(",")}\"" +
                    "}"

            webApi.addAlbum(loginService.getToken(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(t: BaseResponseEntity<Any>) {
                        super.onNext(t)
                        if (t.isSuccess) {
                            // Refreshes with the id from the last getAlbum call; the !! throws if
                            // getAlbum has not run yet.
                            getAlbum(targetId!!)
                        } else {
                            view.get()?.onUploadError(t.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.get()?.onUploadError(e.showCustomMsg)
                    }

                    override fun onComplete() {
                        super.onComplete()
                    }

                })
        }
    }

    /**
     * The key is added while ossLock is held, and anything waiting on condition is woken
     * afterwards.
     */
    private fun onOssSuccess(objectKey: String) {
        ossLock.withLock {
            ossKeys.add(objectKey)
            condition.signalAll()
        }
    }

    /**
     * Set only by getAlbum and read by the add and delete callbacks.
     */
    private var targetId: String? = null

    override fun onCreate(view: Any?) {
        super.onCreate(view)

        initObservers()
    }

    private fun initObservers() {
        (view.get() as LifecycleOwner).apply {

        }
    }

    /**
     * An empty list returns at once, so no upload or request is made.
     */
    override fun updateAlbum(list: List<CoverEntity>) {
        if (list.isEmpty()) {
            return
        }

        // Both lists are reset so that counts from an earlier call cannot satisfy this call's size
        // check.
        needOss.clear()
        ossKeys.clear()

        list.forEach {
            if (it.key == null) {
                // An entry without a key must carry a local path, or the !! throws.
                val localPath = it.localPath!!
                val objectKey = "${loginService.getUserId()}/album/${System.currentTimeMillis()}${localPath.getFileSuffix()}"

                // Added before the upload starts, so the size check keeps waiting until this
                // upload reports its key.
                needOss.add(it)
                ossService.asyncPutImage(loginService.getUserId(), loginService.getToken(), objectKey, localPath, object: ICallback<Boolean> {
                    override fun onSuccess(result: Boolean) {
                        onOssSuccess(objectKey)
                        checkOssComplete()
                    }

                    // A failed upload adds no key, so the sizes never match for this call and
                    // nothing is submitted.
                    override fun onError(error: Exception) {
                        view.get()?.onUploadError(error.toString())
                    }
                })
            } else {
                needOss.add(it)
                ossKeys.add(it.key!!)
            }
        }

        // Covers the case where every entry already had a key and no upload callback will fire.
        checkOssComplete()
    }

    override fun getAlbum(targetId: String) {
        this.targetId = targetId
        webApi.getAlbum(loginService.getToken(), targetId, 19, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AlbumBean>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<AlbumBean>) {
                    super.onNext(t)
                    if (t.isSuccess) {
                        // A response with no data or no list ends silently, without updating the
                        // view.
                        val albums = t.data?.list ?: return

                        val list = ArrayList<CoverEntity>()
                        albums.forEach {
                            if (it != null) {
                                // Null items are skipped. The raw url is kept beside a signed url
                                // from ossService, and a null url is signed as an empty string.
                                list.add(CoverEntity(it.id, it.url, ossService.signImageUrl(it.url ?: ""), null, it.status, false, false))
                            }
                        }

                        view.get()?.onAlbumUpdate(list)
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                // Network errors go only to BaseObserver; the view is not notified.
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }

    override fun deleteAlbum(albumId: String) {
        webApi.deleteAlbum(loginService.getToken(), albumId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(t: BaseResponseEntity<Any>) {
                    super.onNext(t)
                    // After a successful delete the album is reloaded with the stored targetId,
                    // which needs an earlier getAlbum call.
                    if (t.isSuccess) {
                        getAlbum(targetId!!)
                    } else {
                        view.get()?.showToast(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onComplete() {
                    super.onComplete()
                }

            })
    }
}
