/*
 * Drives the settings screen in two ways: it listens for a notification-permission event while the
 * view's activity is alive, and it loads a user's album photos on demand. The bus observer is
 * registered in onCreate, so events published before that are not handled here. Album results come
 * from the web API on an IO thread and are handled on the main thread. They are turned into cover
 * entities carrying signed image URLs and handed to the view's activity, while an unsuccessful
 * response becomes a toast.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.AlbumBean
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ITimeToReceiveMessageSettingsPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IBackgroundRunSetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.apache.log4j.Logger

open class TimeToReceiveMessageSettingsPresenter : BasePresenter<IBackgroundRunSetActivity>(),
    ITimeToReceiveMessageSettingsPresenter {
    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var webApi: WebApi

    companion object {
        private val logger: Logger =
            Logger.getLogger(
                TimeToReceiveMessageSettingsPresenter::class.java
            )
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    /**
     * The observer is bound to the activity as a LifecycleOwner, so the cast throws if the
     * activity is null or is not an owner. The event value is inverted, so a true event calls
     * onShowMsgNotifyPermission(false).
     */
    private fun initObservers() {
        LiveEventBus
            .get("key_msg_notify_permission", Boolean::class.java)
            .observe(getView().getActivity() as LifecycleOwner) {
                getView().getActivity()?.onShowMsgNotifyPermission(!it)
            }
    }

    override fun getPhotoList(targetId: String) {
        webApi.getAlbum(loginService.getToken(), targetId, 10, 2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<AlbumBean>> {
                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onNext(t: BaseResponseEntity<AlbumBean>) {
                    super.onNext(t)
                    if (t.isSuccess()) {
                        // A successful response with no data, or with data but no list, ends here
                        // without telling the view anything.
                        val data = t.data?.list ?: return
                        val coverList = mutableListOf<CoverEntity>()
                        // Null albums are skipped and order is kept, so [a, null, b] yields two
                        // covers, for a and then b. Each cover keeps the raw URL beside the one
                        // signed by the OSS service, and a null URL is passed to signing as an
                        // empty string.
                        data.forEach { album ->
                            if (album == null) {
                                return@forEach
                            }
                            coverList.add(
                                CoverEntity(
                                    album.id,
                                    album.url,
                                    ossService.signImageUrl(album.url.orEmpty()),
                                    null,
                                    album.status,
                                    false,
                                    false
                                )
                            )
                        }
                        getView().getActivity()?.onPhotoResponse(coverList)
                    } else {
                        getView().getActivity()?.showToast(t.getMessage())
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
