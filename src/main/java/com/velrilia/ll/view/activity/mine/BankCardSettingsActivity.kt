/*
 * Shows a form for binding or replacing a bank card and passes the entered data to an injected
 * presenter. The intent extra "bankCard" picks the starting mode: "1" shows the stored-card
 * summary and asks the presenter for card data; any other value opens the edit form directly. Text
 * watchers restyle the submit button as fields change. Clicking that button validates the four
 * fields, copies them into the shared `card` and calls either bind or update. The presenter
 * answers through the callbacks, which fill the summary or show a toast and close the screen.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.AppUtils
import com.pridedex.interfaces.entities.BankCardEntity
import com.pridedex.interfaces.presenter.IBankCardPresenter
import com.pridedex.interfaces.view.IBankCardActivity
import io.rong.callkit.R
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_bankcard")
open class BankCardSettingsActivity : CommonActivity(), IBankCardActivity {

    private val popupBuilder by  lazy { XPopup.Builder(this) }
    /**
     * Read from the intent on first access, and `!!` throws if the extra is missing. Both initView
     * and updateBankCard compare it with "1".
     */
    private val bankCard: String by lazy { intent.getStringExtra("bankCard") !! }
    /**
     * Starts with eight empty strings. onBankCardResponse may replace it with the server's card,
     * and that card's `id` later decides between bind and update.
     */
    private var card: BankCardEntity = BankCardEntity("","","","","","","","")
    
    companion object {
        private val logger = Logger.getLogger(BankCardSettingsActivity::class.java)
    }

    /**
     * Attached in onCreate and released in onDestroy with this activity as its view.
     */
    @Inject
    lateinit var bankCardPresenter: IBankCardPresenter

    @ViewById(resName = "et_number_value")
    lateinit var et_number_value      : EditText
    @ViewById(resName = "ll_bankcard_edit")
    lateinit var ll_bankcard_edit     : LinearLayout
    @ViewById(resName = "et_bank_value")
    lateinit var et_bank_value        : EditText
    @ViewById(resName = "et_username_value")
    lateinit var et_username_value    : EditText
    @ViewById(resName = "et_phone_value")
    lateinit var et_phone_value       : EditText
    @ViewById(resName = "ll_bankcard_message")
    lateinit var ll_bankcard_message  : LinearLayout
    @ViewById(resName = "tv_number_value")
    lateinit var tv_number_value      : TextView
    @ViewById(resName = "tv_bind_bankcard")
    lateinit var tv_bind_bankcard     : TextView
    @ViewById(resName = "tv_replace_bankcard")
    lateinit var tv_replace_bankcard  : TextView
    @ViewById(resName = "tv_username_value")
    lateinit var tv_username_value    : TextView

    /**
     * Sets only the button's look: the red style when all four trimmed fields are non-empty, grey
     * otherwise. updateBankCard checks the fields again on its own.
     */
    private fun isHighlight(){
        if (   et_number_value.text.trim().isNotEmpty()
            && et_bank_value.text.trim().isNotEmpty()
            && et_username_value.text.trim().isNotEmpty()
            && et_phone_value.text.trim().isNotEmpty() ){//点亮
            tv_bind_bankcard.setBackgroundResource(R.drawable.bg_red_info_round_big_t)
            tv_bind_bankcard.setTextColor(ContextCompat.getColor(this, R.color.white))
        }else{
            tv_bind_bankcard.setBackgroundResource(R.drawable.bg_grey_info_entry)
            tv_bind_bankcard.setTextColor(ContextCompat.getColor(this, R.color.dynamic_text_color_f))
        }
    }

    /**
     * Called when binding succeeds. It confirms with a toast and closes the screen.
     */
    override fun bindBankCard(message: String?) {
        showToast("绑定成功")
        finish()
    }

    @AfterViews
    fun initView(){
        createCenterTitle("绑定银行卡")
    // In mode "1" the summary stays visible until onBankCardResponse either fills it or swaps to
    // the edit form.
    if (bankCard.equals("1")){
            ll_bankcard_message.visibility = View.VISIBLE
            ll_bankcard_edit.visibility = View.GONE
            bankCardPresenter.getBankCard()
            bankCardPresenter.getBankCardList()
        }else{
            ll_bankcard_message.visibility = View.GONE
            ll_bankcard_edit.visibility = View.VISIBLE
        }

        et_number_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Restyles only once the untrimmed length reaches 16, so typing a 15-digit number
                // leaves the button's style unchanged.
                if (s!!.isNotEmpty() && s.length >= 16){
                    isHighlight()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        et_bank_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The bank name must be longer than 4 characters before the style is rechecked.
                if (s!!.isNotEmpty() && s.length > 4){
                    isHighlight()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        et_phone_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Rechecks only at exactly 11 characters. At 10 or 12 characters the previous
                // style stays.
                if (s!!.isNotEmpty() && s.length == 11){
                    isHighlight()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        et_username_value.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty name triggers a recheck.
                if (s!!.isNotEmpty()){
                    isHighlight()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * A success with a card stores it, keeping its `id`, and fills the summary. A success with no
     * card switches to the edit form. A failure shows the message and makes the bind button
     * visible.
     */
    override fun onBankCardResponse(success: Boolean, card: BankCardEntity?, message: String) {
        if (success){
            if (card != null){
                this.card = card
                tv_number_value.setText(card.number)
                tv_username_value.setText(card.username)
            }else{
                ll_bankcard_message.visibility = View.GONE
                ll_bankcard_edit.visibility = View.VISIBLE
            }
        }else{
            showToast(message)
            tv_bind_bankcard.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base class must finish onCreate before the presenter is attached.
        super.onCreate(savedInstanceState)
        bankCardPresenter.onCreate(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        bankCardPresenter.onDestroy(this)
    }

    /**
     * Called when an update succeeds, which happens only through the `card.id != null` path in
     * updateBankCard.
     */
    override fun onUpdateComplete() {
        showToast("更换成功")
        finish()
    }


    /**
     * Switches to the edit form. The fields are not filled from `card` here.
     */
    @Click(resName = ["tv_replace_bankcard"])
    fun replaceBankcard(){
        ll_bankcard_message.visibility = View.GONE
        ll_bankcard_edit.visibility = View.VISIBLE
    }

    @Click(resName = ["tv_bind_bankcard"])
    fun updateBankCard() {
        // Returns at once when the fast-click check reports true, so no request is sent.
        if (AppUtils.isFastClickWithin(1000)) {
            return
        }
        // The fields are checked in this order, and only the first blank one produces a toast.
        if (et_number_value.text.trim().isBlank()){
            showToast("请输入银行卡号码")
            return
        }
        if (et_bank_value.text.trim().isBlank()){
            showToast("请输入开户银行名称")
            return
        }
        if (et_username_value.text.trim().isBlank()){
            showToast("请输入持卡人姓名")
            return
        }
        if (et_phone_value.text.trim().isBlank()){
            showToast("请输入预留手机号码")
            return
        }

        // Writes the trimmed values into the shared `card`, keeping any `id` loaded earlier.
        card.number = et_number_value.text.trim().toString()
        card.name = et_bank_value.text.trim().toString()
        card.username = et_username_value.text.trim().toString()
        card.phone = et_phone_value.text.trim().toString()

        // In mode "1", a card whose `id` was never set, for example because no server card was
        // returned, is bound. A loaded card is updated. Every other mode always binds.
        if (bankCard.equals("1")){
            if (card.id == null) {
                bankCardPresenter.bindBankCard(card)
            }else {
                bankCardPresenter.updateBankCard(card)
            }
        }else{
            bankCardPresenter.bindBankCard(card)
        }

    }

}
