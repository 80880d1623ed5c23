/*
 * Shows a bottom sheet where the user picks a gift from a shop grid or a backpack grid, chooses a
 * quantity and sends it to recipientId. The injected IGiftPresenter loads gifts, backpack items,
 * quantity options and the wallet balance, and calls back through the IGiftPopup methods here,
 * which refill the lists and rebuild the grid adapters. Selection state (giftPager, curPosition,
 * giftTotal) is shared by the tab buttons, quantity buttons and send paths, and every send path
 * reads it the same way. onCreate must inject and attach the presenter before initView, and
 * onDestroy detaches both the presenter and the event-bus observer.
 */
package com.velrilia.ll.view.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.GiftGridAdapter
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.mvp.ActivityCollector
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.GiftEntity
import com.pridedex.interfaces.presenter.IGiftPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IGiftPopup
import com.lxj.xpopup.XPopup
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.callkit.R
import javax.inject.Inject
import org.apache.log4j.Logger

@SuppressLint("SetTextI18n")
class GiftPopup(context: Context, val styleType: Int, val recipientId: String) : BottomPopupView(context), IGiftPopup, View.OnClickListener {

    private lateinit var llTitle: LinearLayout
    private lateinit var ivClose: ImageView
    private lateinit var tvCharge: TextView
    private lateinit var btSend: TextView
    private lateinit var tvWallet: TextView
    private lateinit var ivWallet: ImageView
    private lateinit var tvGifNum: TextView
    private lateinit var tvGift: TextView
    private lateinit var tvKnapsack: TextView
    private lateinit var tvOne: TextView
    private lateinit var tvFive: TextView
    private lateinit var tvTen: TextView
    private lateinit var tvSixtySix: TextView
    private lateinit var mRecycleGift: RecyclerView
    private lateinit var mRecycleKnapsack: RecyclerView
    private lateinit var linear_recharge: LinearLayout
    /**
     * Quantity to send; it resets to 1 whenever the tab or the selected gift changes.
     */
    private var giftTotal = 1
    /**
     * Active tab: 1 means the shop gift grid, and any other value means the backpack grid, which
     * also switches the send type to "backpack".
     */
    private var giftPager = 1
    private val gifts by lazy { mutableListOf<GiftEntity>() }
    private val knapsackGifts by lazy { mutableListOf<GiftEntity>() }
    private val giftCounts by lazy { mutableListOf<String>() }
    /**
     * Index into gifts or knapsackGifts, depending on giftPager; -1 means nothing is selected, and
     * the send paths reject it.
     */
    private var curPosition = -1
    private val giftAdapters by lazy { mutableListOf<GiftGridAdapter>() }
    private val knapsackGiftAdapters by lazy { mutableListOf<GiftGridAdapter>() }
    @Inject
    lateinit var giftPresenter: IGiftPresenter
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var checkService: ICheckSupport
    @Inject
    lateinit var routerService: IRouterManager

    /**
     * Applies a preset quantity and puts the "more" button back to its "更多" label, so a custom
     * count chosen earlier no longer shows.
     */
    private fun assignment(giftTotal: Int) {
        this.giftTotal = giftTotal
        tvGifNum.text = "更多"
    }

    /**
     * Set to 1 while the limit dialog from getDoubledata is open, and cleared by that dialog's
     * dismiss listener.
     */
    private var block: Int = 0

    /**
     * Kept so onDestroy can remove the forever observer; without that, the bus would keep this
     * popup referenced and keep calling it.
     */
    private var sendResponseObserver: Observer<String>? = null

    private fun initView() {
        llTitle = findViewById(R.id.ll_title)
        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener { dismiss() }
        tvCharge = findViewById(R.id.tv_charge)
        btSend = findViewById(R.id.bt_send)
        tvWallet = findViewById(R.id.tv_wallet)
        ivWallet = findViewById(R.id.iv_wallet)
        tvGifNum = findViewById(R.id.tv_gif_num)
        tvGift = findViewById(R.id.tv_gift)
        tvKnapsack = findViewById(R.id.tv_knapsack)
        tvOne = findViewById(R.id.tv_one)
        tvFive = findViewById(R.id.tv_five)
        tvTen = findViewById(R.id.tv_ten)
        tvSixtySix = findViewById(R.id.tv_sixty_six)
        mRecycleGift = findViewById(R.id.recycle_gift)
        mRecycleKnapsack = findViewById(R.id.recycle_knapsack)
        linear_recharge = findViewById(R.id.linear_recharge)
        tvGift.setOnClickListener(this)
        tvKnapsack.setOnClickListener(this)
        tvOne.setOnClickListener(this)
        tvFive.setOnClickListener(this)
        tvTen.setOnClickListener(this)
        tvSixtySix.setOnClickListener(this)
        tvGifNum.setOnClickListener(this)
        btSend.setOnClickListener(this)
        // Recharge opens PayPopup when styleType is 1, and otherwise routes to the charge page; a
        // rapid repeat click is dropped.
        linear_recharge.setOnClickListener {
            if (AppUtils.isRapidClick())return@setOnClickListener
            if(styleType==1){
                showPayPopup()
            }else{
                routerService.routeToPath(context, "ui/charge/main")
            }

        }

        // Called here so the balance shows at once; this reads giftPresenter.wallet, so the
        // presenter must already be injected.
        onInfoUpdated()
        // Show the dialog only once until it is dismissed
        LiveEventBus.get("key_gift_send_response_tan", String::class.java)
                .observeForever(Observer<String> { _ ->
                    if (block == 0) {
                        getDoubledata()
                        block = 1
                    }
                }.also { sendResponseObserver = it })
    }

    /**
     * Lists the presenter's quantity options next to tvGifNum; the picked text must parse as an
     * Int, becomes giftTotal and the button label, and selects slot 5 (the custom-count button).
     */
    private fun showGiftCountPopup() {
        XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(true)
                .atView(tvGifNum)
                .asAttachList(giftCounts.toTypedArray(), null, { _, text ->
                    giftTotal = text.toString().toInt()
                    tvGifNum.text = text
                    selectBtn(5)
                }, 0, 0).show()
    }

    /**
     * Needs a live activity from ActivityCollector and returns silently if there is none; type is
     * passed through to PayPopup unchanged.
     */
    private fun showPayPopup(type: String="") {
        val lastActivity = ActivityCollector.getLastActivity()?:return
        val popupBuilder = XPopup.Builder(lastActivity)

        popupBuilder.asCustom(PayPopup(type,context)).show()

    }

    /**
     * Switching tabs shows one grid and hides the other, recolors the tab labels, and resets
     * quantity to 1 and the selection to -1. Without the reset, curPosition could index the other
     * tab's list.
     */
    private fun switchViewPager(pager: Int) {
        giftPager = pager
        if (pager == 1) {
            tvGift.setTextColor(DensityUtils.getColor(R.color.gift_tab_selected))
            tvKnapsack.setTextColor(DensityUtils.getColor(R.color.translucent_black_45))
        } else {
            tvGift.setTextColor(DensityUtils.getColor(R.color.translucent_black_45))
            tvKnapsack.setTextColor(DensityUtils.getColor(R.color.gift_tab_selected))
        }
        mRecycleKnapsack.visibility = if (pager == 1) View.GONE else View.VISIBLE
        mRecycleGift.visibility = if (pager == 1) View.VISIBLE else View.GONE
        tvGifNum.text = "更多"
        giftTotal = 1
        curPosition = -1
        selectBtn(1)
    }

    /**
     * Keeps exactly one of the five quantity buttons selected: 1 to 4 are the preset buttons in
     * order, and 5 is the custom-count button. Any other value leaves all states unchanged.
     */
    private fun selectBtn(select: Int) {
        when (select) {
            1 -> {
                tvOne.isSelected = true
                tvFive.isSelected = false
                tvTen.isSelected = false
                tvSixtySix.isSelected = false
                tvGifNum.isSelected = false
            }
            2 -> {
                tvOne.isSelected = false
                tvFive.isSelected = true
                tvTen.isSelected = false
                tvSixtySix.isSelected = false
                tvGifNum.isSelected = false
            }
            3 -> {
                tvOne.isSelected = false
                tvFive.isSelected = false
                tvTen.isSelected = true
                tvSixtySix.isSelected = false
                tvGifNum.isSelected = false
            }
            4 -> {
                tvOne.isSelected = false
                tvFive.isSelected = false
                tvTen.isSelected = false
                tvSixtySix.isSelected = true
                tvGifNum.isSelected = false
            }
            5 -> {
                tvOne.isSelected = false
                tvFive.isSelected = false
                tvTen.isSelected = false
                tvSixtySix.isSelected = false
                tvGifNum.isSelected = true
            }
        }
    }

    /**
     * Builds a centered 288 x 341 dp dialog from dialog_gift_limit with translucent status and
     * navigation bars. Dismissing it by close button or cancel resets block, so the next bus event
     * can show it again.
     */
    fun getDoubledata() {
        val dialog = Dialog(context, R.style.MyDialog)
        val view = LayoutInflater.from(context).inflate(
                R.layout.dialog_gift_limit, null)
        dialog.setContentView(view)
        view.findViewById<LinearLayout>(R.id.linear_close).setOnClickListener { v ->
            dialog.dismiss()
        }
        dialog.setOnDismissListener { block = 0 }
        val window = dialog.window//获得dialog的window窗口
        window!!.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )//设置透明状态栏
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )//设置透明导航栏
        dialog.setCancelable(true)//是否点外边框能取消
        window.setGravity(Gravity.CENTER)//设置dialog显示位置
        window.decorView.setPadding(0, 0, 0, 0) //消除边距
        val params = window.attributes//获取窗口属性对象
        params.width = DensityUtils.dp2px(context, 288f)
        params.height = DensityUtils.dp2px(context, 341f)
        window.attributes = params //设置窗口属性
        window.setWindowAnimations(R.style.popwin_anim_style)//设置动画
        dialog.show()
    }

    /**
     * A blank message skips the toast, but the user is still sent to recharge, the same way as the
     * recharge button except that PayPopup gets type "2".
     */
    override fun onBalanceNotEnough(message: String) {
        if(message.isNotBlank()){
            toast(message)
        }
        if(styleType==1){
            showPayPopup("2")
        }else{
            routerService.routeToPath(context, "ui/charge/main")
        }

    }

    /**
     * The preset buttons read their own label text as the quantity, so those labels must be plain
     * integers. For example, a label "66" gives giftTotal 66 and selects slot 4.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_one) {
            selectBtn(1)
            assignment(tvOne.text.toString().toInt())
        } else if (id == R.id.tv_five) {
            selectBtn(2)
            assignment(tvFive.text.toString().toInt())
        } else if (id == R.id.tv_ten) {
            selectBtn(3)
            assignment(tvTen.text.toString().toInt())
        } else if (id == R.id.tv_sixty_six) {
            selectBtn(4)
            assignment(tvSixtySix.text.toString().toInt())
        } else if (id == R.id.tv_gif_num) {
            showGiftCountPopup()
        } else if (id == R.id.tv_gift) {
            switchViewPager(1)
        } else if (id == R.id.tv_knapsack) {
            switchViewPager(2)
        } else if (id == R.id.bt_send) {//发送礼物
            if (AppUtils.isFastClickWithin(1000))return
            if (curPosition < 0) {
                ToastUtils.showLong("请选择礼物")
                return
            }
            if (giftPager == 2 && knapsackGifts[curPosition].total < giftTotal) {
                ToastUtils.showLong("数量不足")
                return
            }
            // The same gift, quantity and type are built in each grid's onSendClick, so a change
            // to the send rules must be made in all three places.
            giftPresenter.sendGift(if (giftPager == 1) gifts[curPosition] else knapsackGifts[curPosition], recipientId, giftTotal, if (giftPager == 1) "normal" else "backpack")
        }
    }

    /**
     * Injection must come before presenter use, and presenter attachment must come before
     * initView. The refresh, gift and backpack requests run 150 ms later on the main thread; the
     * first quantity button starts selected.
     */
    override fun onCreate() {
        super.onCreate()
        ComponentUtils.inject(this, context)
        giftPresenter.onCreate(this)
        initView()
        Handler(Looper.getMainLooper()).postDelayed({
            giftPresenter.refreshClient()
            giftPresenter.requestGift(true)
            giftPresenter.requestKnapsack()
        }, 150)
        selectBtn(1)
    }

    /**
     * Undoes the registrations from onCreate and initView in the same pairs: the bus observer and
     * the presenter attachment.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendResponseObserver?.let { LiveEventBus.get("key_gift_send_response_tan", String::class.java).removeObserver(it) }
        giftPresenter.onDestroy(this)
    }

    /**
     * Appends without clearing, so options from earlier calls stay in the list shown by
     * showGiftCountPopup.
     */
    override fun onGiftCountListChanged(giftCounts: List<String>) {
        this.giftCounts.addAll(giftCounts)
    }

    /**
     * Each incoming entity gets gifids set to 0. The adapter is built on the incoming list, while
     * sends index the copy in this.gifts, so the positions match only because both hold the same
     * order.
     */
    override fun onGiftListChanged(gifts: List<GiftEntity>) {
        this.gifts.clear()
        this.gifts.addAll(gifts)
        for (i in gifts.indices) {
            gifts[i].gifids = 0
        }
        // A new four-column layout and adapter replace the old ones on every list update, which
        // drops any highlighted cell.
        mRecycleGift.layoutManager = GridLayoutManager(context, 4)
        val giftGridAdapter = GiftGridAdapter(context, gifts, 1)
        mRecycleGift.adapter = giftGridAdapter
        giftGridAdapter.setItemClickListener(object : GiftGridAdapter.OnItemClickListener {
            // Selecting a gift resets the quantity to 1 and the quantity buttons to slot 1, then
            // highlights the tapped cell.
            override fun onItemClick(position: Int, isVideo: Boolean) {
                curPosition = position
                giftAdapters.forEach {
                    it.setSelectIndex(-1)
                    giftTotal = 1
                    selectBtn(1)
                    tvGifNum.text = "更多"
                }
                giftGridAdapter.setSelectIndex(position)
            }

            override fun onSendClick(position: Int, isVideo: Boolean) {
                if (AppUtils.isFastClickWithin(1000))return
                if (curPosition < 0) {
                    ToastUtils.showLong("请选择礼物")
                    return
                }
                if (giftPager == 2 && knapsackGifts[curPosition].total < giftTotal) {
                    ToastUtils.showLong("数量不足")
                    return
                }
                giftPresenter.sendGift(if (giftPager == 1) gifts[curPosition] else knapsackGifts[curPosition], recipientId, giftTotal, if (giftPager == 1) "normal" else "backpack")
            }
        })
    }

    /**
     * On success the chosen entity's total is overwritten with the sent quantity before
     * GiftDisplayPopup shows it; the bounds check skips the display if the list changed. A failure
     * changes nothing here.
     */
    override fun onGiftSendResponse(success: Boolean) {
        if (success) {
            if (giftPager == 1) {
                if (curPosition >= 0 && curPosition < gifts.size) {
                    gifts[curPosition].total = giftTotal
                    XPopup.Builder(context).asCustom(GiftDisplayPopup(context, gifts[curPosition]) {  }).show()
                }
            } else {
                // Backpack counts changed on the server, so a reload is requested. Then the
                // selection is cleared, and knapsackGifts stays empty until onKnapsackListChanged
                // next runs.
                giftPresenter.requestKnapsack()
                if (curPosition >= 0 && curPosition < knapsackGifts.size) {
                    knapsackGifts[curPosition].total = giftTotal
                    XPopup.Builder(context).asCustom(GiftDisplayPopup(context, knapsackGifts[curPosition]) { }).show()
                }
                knapsackGiftAdapters.forEach {
                    it.setSelectIndex(-1)
                    selectBtn(1)
                    tvGifNum.text = "更多"
                    giftTotal = 1
                }
                curPosition = -1
                knapsackGifts.clear()
            }
        }
    }

    /**
     * Shows the balance with two decimals in the default locale. A negative balance shows "已欠费"
     * followed by its absolute value, so -3.5 displays as 已欠费3.50.
     */
    override fun onInfoUpdated() {
        val wallet = giftPresenter.wallet
        val format = if (wallet >= 0) "%.2f".format(wallet) else "已欠费" + "%.2f".format(-wallet)
        tvWallet.text = format
    }

    /**
     * An empty backpack hides its grid, but a non-empty one does not unhide it; visibility
     * otherwise follows switchViewPager.
     */
    override fun onKnapsackListChanged(gifts: List<GiftEntity>) {
        knapsackGifts.clear()
        knapsackGifts.addAll(gifts)
        knapsackGiftAdapters.clear()
        if (gifts.isEmpty()) {
            mRecycleKnapsack.visibility = View.GONE
        }
        mRecycleKnapsack.layoutManager = GridLayoutManager(context, 4)
        val giftGridAdapter = GiftGridAdapter(context, gifts, 1)
        mRecycleKnapsack.adapter = giftGridAdapter
        giftGridAdapter.setItemClickListener(object : GiftGridAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, isVideo: Boolean) {
                // Guards against a tap on a position that the shared knapsackGifts list no longer
                // holds.
                if (position >= knapsackGifts.size) return
                curPosition = position
                giftAdapters.forEach {
                    it.setSelectIndex(-1)
                    giftTotal = 1
                    selectBtn(1)
                    tvGifNum.text = "更多"
                }
                giftGridAdapter.setSelectIndex(position)
            }

            override fun onSendClick(position: Int, isVideo: Boolean) {
                if (AppUtils.isFastClickWithin(1000))return
                if (curPosition < 0) {
                    ToastUtils.showLong("请选择礼物")
                    return
                }
                if (giftPager == 2 && knapsackGifts[curPosition].total < giftTotal) {
                    ToastUtils.showLong("数量不足")
                    return
                }
                giftPresenter.sendGift(if (giftPager == 1) gifts[curPosition] else knapsackGifts[curPosition], recipientId, giftTotal, if (giftPager == 1) "normal" else "backpack")
            }


        })
    }

    override fun getImplLayoutId() = R.layout.popup_gift

    override fun toast(message: String) {
        ToastUtils.showLong(message)
    }
    /**
     * Caps the sheet at 410 dp.
     */
    override fun getMaxHeight() = XPopupUtils.dp2px(context, 410f)

    companion object {
        // A custom PopupAnimator: it starts the target at half scale, fully opaque, shifted 300 px
        // left and 500 px down. Show animates over 1000 ms with an anticipate curve to 0.1 scale,
        // zero alpha, x offset 0 and 500 px up. Dismiss animates over 2000 ms back to full scale
        // and alpha and leaves the translation as it is.
        class RotateAnimator : PopupAnimator() {
            override fun initAnimator() {
                targetView.scaleX = 0.5f
                targetView.scaleY = 0.5f
                targetView.alpha = 1f
                targetView.rotation = 0f
                targetView.translationX = -300f
                targetView.translationY = 500f
            }

            override fun animateShow() {
                targetView.animate()
                        .rotation(0f)
                        .scaleX(0.1f)
                        .scaleY(0.1f)
                        .alpha(0f)
                        .translationX(0f)
                        .translationY(-500f)
                        .setInterpolator(AnticipateInterpolator())
                        .setDuration(1000).start()
            }

            override fun animateDismiss() {
                targetView.animate().rotation(0f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .alpha(1f)
                        .setInterpolator(AccelerateInterpolator())
                        .setDuration(2000)
                        .start()
            }
        }

        private val logger = Logger.getLogger(GiftPopup::class.java)
    }
}
