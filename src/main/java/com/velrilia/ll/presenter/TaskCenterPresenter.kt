/*
 * Loads task-center data for its screen: a countdown, two task lists and channel-specific
 * settings. Every call reads the login token, runs on the io scheduler and answers the view on the
 * main thread, and the answer is dropped if the view is gone. getCountDown and the first request
 * in getTaskList both call taskList with argument 1 and read different fields of the same kind of
 * response. getTaskList also fires a second, independent request with argument 2 and filters its
 * tasks. Because the two requests are independent, onNoviceTask and onDailyTask may arrive in
 * either order.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.ext.showCustomMsg
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.interfaces.entities.SettingsResponse
import com.pridedex.interfaces.entities.TaskCenterEntity
import com.pridedex.interfaces.entities.TaskResponse
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.ITaskCenterPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.ITaskCenterActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.log4j.Logger
import javax.inject.Inject

class TaskCenterPresenter : BasePresenter<ITaskCenterActivity>(), ITaskCenterPresenter {

    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi
    @Inject
    lateinit var loginService: ILoginSupport

    override fun getCountDown() {
        // Only remainTimeStamp from this response is used. The task list from the same call is
        // read by getTaskList.
        webApi.taskList(loginService.token, 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                override fun onNext(response: BaseResponseEntity<TaskResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        getView().get()
                            ?.onNoviceTaskTime(response.data.remainTimeStamp)
                    } else
                        getView().get()?.showToast(response.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(e.message)
                }
            })
    }

    override fun getTaskList() {
        webApi.taskList(loginService.token, 1).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                override fun onNext(response: BaseResponseEntity<TaskResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        getView().get()?.onNoviceTask(response.data.tasks)
                    } else
                        getView().get()?.showToast(response.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(e.message)
                }
            })

        // Starts without waiting for the first request, so the two requests run concurrently.
        webApi.taskList(loginService.token, 2).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<TaskResponse>> {
                override fun onNext(response: BaseResponseEntity<TaskResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {

                        // 视频任务要隐藏掉
                        val list: MutableList<TaskCenterEntity> = java.util.ArrayList()
                        // Task order from the server is kept. Each task is either skipped or
                        // appended once.
                        for (entity in response.data.tasks) {
                            // Drops any task that is both completed and hidden, whatever its type,
                            // before the type check below is reached.
                            if (entity.isCompleted && entity.isHidden) {
                                continue
                            }
                            // Keeps tasks of any other type even when completed, as long as they
                            // are not hidden. For example, a completed task of another type that
                            // is not hidden stays in the list.
                            if (entity.type != "video") {
                                list.add(entity)
                            } else {
                                // Keeps a video task only while it is not completed. A completed
                                // video task is dropped even if it is not hidden, and a pending
                                // video task stays.
                                if (!entity.isCompleted) {
                                    list.add(entity)
                                }
                            }
                        }

                        getView().get()?.onDailyTask(list)
                    } else
                        getView().get()?.showToast(response.message)
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    getView().get()?.showToast(e.message)
                }
            })
    }

    override fun getSettings() {
        // The request carries the channel from AppConfigUtils, so the settings returned depend on
        // the app's channel.
        webApi.getSettingsWithApkType(loginService.token, AppConfigUtils.getChannel())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<SettingsResponse>> {
                override fun onNext(response: BaseResponseEntity<SettingsResponse>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // A success with null data sends no callback at all, so the view hears
                        // nothing in that case.
                        if (response.data != null) {
                            getView().get()?.onSettingsResponse(true, response.data, "")
                        }
                    } else {
                        // Failure is reported as false with null settings and the server message.
                        // Success uses an empty message instead.
                        getView().get()?.onSettingsResponse(false, null, response.message)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Transport errors reuse the same false-and-null path, with the text taken
                    // from showCustomMsg.
                    getView().get()?.onSettingsResponse(false, null, e.showCustomMsg)
                }
            })
    }

    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }

    private fun initObservers() {
        // The view is expected to be a LifecycleOwner
        val owner = getView().get() as LifecycleOwner
    }

    companion object {
        private val logger = Logger.getLogger(TaskCenterPresenter::class.java)
    }
}
