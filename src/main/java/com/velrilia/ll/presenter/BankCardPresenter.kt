/*
 * Loads, binds and edits the current user's bank card through the web API for a bank card view.
 * getBankCardList fetches the card list and reports only its first entry; bindBankCard posts a new
 * card, and updateBankCard sends the same fields for an existing card id. Both write methods build
 * identical JSON bodies from the card. Every call carries the login token, runs on io and reports
 * on the main thread. onCreate calls initObservers after the base setup, which requires the
 * attached view to be a LifecycleOwner.
 */
package com.velrilia.ll.presenter

import androidx.lifecycle.LifecycleOwner
import com.pridedex.base.api.WebApi
import com.pridedex.base.base.BaseObserver
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.BankCardEntity
import com.pridedex.interfaces.entities.base.BaseResponseEntity
import com.pridedex.interfaces.presenter.IBankCardPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IBankCardActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import org.apache.log4j.Logger
import org.json.JSONObject

open class BankCardPresenter : BasePresenter<IBankCardActivity>(), IBankCardPresenter {

    companion object {
        private val logger: Logger = Logger.getLogger(BankCardPresenter::class.java)
    }


    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Each server answer leads to exactly one onBankCardResponse call: true with a card, or false
     * with null.
     */
    override fun getBankCardList() {
        webApi.getBankCardList(loginService.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<List<BankCardEntity>>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<List<BankCardEntity>>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        val bankCardList = response.data
                        // An empty list counts as no card and passes an empty message, while a
                        // failed response passes the server's message.
                        if (bankCardList.isEmpty()) {
                            view.get()?.onBankCardResponse(false, null, "")
                        } else {
                            // Only the first card is used, so a list of three cards reports just
                            // index 0.
                            val entity = bankCardList[0]
                            view.get()?.onBankCardResponse(true, entity, "")
                        }
                    } else {
                        view.get()?.onBankCardResponse(false, null, response.message)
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

    /**
     * Every value is wrapped in a string template, so a null property goes out as the text "null"
     * rather than JSON null.
     */
    override fun bindBankCard(card: BankCardEntity) {
        // JSONObject escapes the user-entered values
        val body = JSONObject()
            .put("number", "${card.number}")
            .put("name", "${card.name}")
            .put("code", "${card.code}")
            .put("validFrom", "${card.valid_from}")
            .put("validEnd", "${card.valid_end}")
            .put("phone", "${card.phone}")
            .put("username", "${card.username}")
            .toString()
        webApi.bindBankCard(
            loginService.token,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // On success the server message goes to the view's bindBankCard method
                        // instead of a toast.
                        view.get()?.bindBankCard(response.message)
                    } else {
                        view.get()?.showToast(response.message)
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

    /**
     * The body matches bindBankCard; the card's id is passed separately to select the record and
     * is not part of the JSON.
     */
    override fun updateBankCard(card: BankCardEntity) {
        // JSONObject escapes the user-entered values
        val body = JSONObject()
            .put("number", "${card.number}")
            .put("name", "${card.name}")
            .put("code", "${card.code}")
            .put("validFrom", "${card.valid_from}")
            .put("validEnd", "${card.valid_end}")
            .put("phone", "${card.phone}")
            .put("username", "${card.username}")
            .toString()
        webApi.updateBankCard(
            loginService.token,
            card.id,
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<BaseResponseEntity<Any>> {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onNext(response: BaseResponseEntity<Any>) {
                    super.onNext(response)
                    if (response.isSuccess) {
                        // Success gives the view no message, only the onUpdateComplete signal.
                        view.get()?.onUpdateComplete()
                    } else {
                        view.get()?.showToast(response.message)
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

    override fun getBankCard() {

    }

    private fun initObservers() {
        // The cast throws if the view is null or is not a LifecycleOwner.
        val activity = view.get() as LifecycleOwner
    }

    /**
     * initObservers reads the view only after the base onCreate has run.
     */
    override fun onCreate(view: Any?) {
        super.onCreate(view)
        initObservers()
    }
}
