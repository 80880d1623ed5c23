/*
 * A profile screen for the user named by the "targetId" extra; userType 1 switches it into a
 * self-editing mode. Lifecycle hooks and the refresh gesture ask IPersonalDetailPresenter for the
 * client, profile, album, friend circle, short video, certification and remark data. The presenter
 * answers through the IPersonDetailActivity callbacks, which fill the shared lists and adapters
 * and set the visibility of each section. Several actions run in chains: blocking a user can check
 * intimacy first, and a video call checks the diamond cost first. Voice playback keeps a flag and
 * an RxJava countdown in step with AudioPlayer, and onPause stops both.
 */
package com.velrilia.ll.view.activity.home

import audio.AudioPlayer
import audio.PlaybackListener
import com.jeremyliao.liveeventbus.LiveEventBus
import imageloader.ImageLoader2
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrilia.ll.R
import com.velrilia.ll.adapter.AlbumAdapter
import com.velrilia.ll.adapter.CoverBannerAdapter
import com.velrilia.ll.adapter.FriendCircleAdapter
import com.velrilia.ll.adapter.UserMessageAdapter
import com.velrilia.ll.adapter.VideoGridAdapter
import com.velrilia.ll.entity.UserMessageItemEntity
import com.velrilia.ll.view.popup.ExchangeWechatPopup
import com.velrilia.ll.view.popup.InputPopup
import com.velrilia.ll.view.popup.PermissionDisabledPopup
import com.velrilia.ll.view.popup.TipsPopup
import com.velrilia.ll.view.popup.UploadWithInfoPopup
import com.velrilia.ll.view.popup.UserActionPopup
import com.velrilia.ll.view.widget.RecycleBannerAdapter
import com.lxj.xpopup.XPopup
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppConfigUtils
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.utils.PermissionManagerUtil
import com.pridedex.base.utils.PermissionUtils
import com.pridedex.base.widget.IconTextView
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.TheLinearLayoutManager
import com.pridedex.interfaces.entities.CertifyStatusEntity
import com.pridedex.interfaces.entities.ClientEntity
import com.pridedex.interfaces.entities.CoverBeans
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.entities.FemaleCostEntity
import com.pridedex.interfaces.entities.GuardResponse
import com.pridedex.interfaces.entities.MomentEntity
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.ProfileEntity
import com.pridedex.interfaces.entities.WechatStatusEntity
import com.pridedex.interfaces.presenter.IPersonalDetailPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ICheckSupport
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.MessageResourceType
import com.pridedex.interfaces.view.IPersonDetailActivity
import com.previewlibrary.GPreviewBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@Deprecated("弃用")
@EActivity(resName = "activity_personal_detail")
class PersonalDetailActivity : PortalActivity(), IPersonDetailActivity {

	@Inject
	lateinit var loginService: ILoginSupport

	@Inject
	lateinit var routerService: IRouterManager

	@Inject
	lateinit var imService: IImSupport

	@Inject
	lateinit var checkService: ICheckSupport

	@Inject
	lateinit var personalDetailPresenter: IPersonalDetailPresenter

	@ViewById(resName = "top_bar")
	lateinit var top_bar: View

	@ViewById(resName = "iv_avatar")
	lateinit var iv_avatar: ImageView

	@ViewById(resName = "iv_online")
	lateinit var iv_online: ImageView

	@ViewById(resName = "iv_nearby")
	lateinit var iv_nearby: ImageView

	@ViewById(resName = "iv_operation")
	lateinit var iv_operation: ImageView

	@ViewById(resName = "iv_remarks_name")
	lateinit var iv_remarks_name: ImageView

	@ViewById(resName = "iv_add_album")
	lateinit var iv_add_album: ImageView

	@ViewById(resName = "tv_follow")
	lateinit var tv_follow: TextView

	@ViewById(resName = "tv_follow2")
	lateinit var tv_follow2: TextView

	@ViewById(resName = "tv_nickname")
	lateinit var tv_nickname: TextView

	@ViewById(resName = "tv_remarks_name")
	lateinit var tv_remarks_name: TextView

	@ViewById(resName = "tv_online")
	lateinit var tv_online: TextView

	@ViewById(resName = "tv_description")
	lateinit var tv_description: TextView

	@ViewById(resName = "tv_signature")
	lateinit var tv_signature: TextView

	@ViewById(resName = "tv_top_nickname")
	lateinit var tv_top_nickname: TextView

	@ViewById(resName = "tv_free_video")
	lateinit var tv_free_video: TextView

	@ViewById(resName = "tv_auth_info")
	lateinit var tv_auth_info: TextView

	@ViewById(resName = "itv_auth")
	lateinit var itv_auth: IconTextView

	@ViewById(resName = "dtv_real_men")
	lateinit var dtv_real_men: TextView

	@ViewById(resName = "dtv_id_auth")
	lateinit var dtv_id_auth: TextView

	@ViewById(resName = "dtv_phone")
	lateinit var dtv_phone: TextView

	@ViewById(resName = "view_blank1")
	lateinit var view_blank1: View

	@ViewById(resName = "view_blank2")
	lateinit var view_blank2: View

	@ViewById(resName = "ll_contact")
	lateinit var ll_contact: ConstraintLayout

	@ViewById(resName = "rv_moment")
	lateinit var rv_moment: RecyclerView

	@ViewById(resName = "rv_short_video")
	lateinit var rv_short_video: RecyclerView

	@ViewById(resName = "rl_moment")
	lateinit var rl_moment: RelativeLayout

	@ViewById(resName = "rv_message_info")
	lateinit var rv_message_info: RecyclerView

	@ViewById(resName = "rv_album")
	lateinit var rv_album: RecyclerView

	@ViewById(resName = "rl_album")
	lateinit var rl_album: RelativeLayout

	@ViewById(resName = "rl_short_video")
	lateinit var rl_short_video: RelativeLayout

	@ViewById(resName = "nsv")
	lateinit var nsv: NestedScrollView

	@ViewById(resName = "tv_sms_contact")
	lateinit var tv_sms_contact: IconTextView

	@ViewById(resName = "tv_duration")
	lateinit var tv_duration: TextView

	@ViewById(resName = "iv_personal_bg")
	lateinit var iv_personal_bg: ImageView

	@ViewById(resName = "ll_audio")
	lateinit var ll_audio: LinearLayout

	@ViewById(resName = "iv_play")
	lateinit var iv_play: ImageView

	@ViewById(resName = "srl_moment")
	lateinit var srl_moment: SmartRefreshLayout

	@ViewById(resName = "ll_auth_info")
	lateinit var ll_auth_info: LinearLayout

	@ViewById(resName = "tv_edit_info")
	lateinit var tv_edit_info: TextView

	@ViewById(resName = "banner_cover")
	lateinit var banner_cover: Banner<CoverEntity, CoverBannerAdapter>

	@ViewById(resName = "indicator")
	lateinit var indicator: CircleIndicator

	@ViewById(resName = "tv_call")
	lateinit var tv_call: TextView

	@ViewById(resName = "tv_volume_tishi")
	lateinit var tv_volume_tishi: TextView

	@ViewById(resName = "ll_online")
	lateinit var ll_online: LinearLayout

	/**
	 * The lazy delegate reads the extra on first access, and the non-null assertion then throws if
	 * the launching intent did not supply "targetId".
	 */
	val targetId by lazy { intent.getStringExtra("targetId")!! }
	/**
	 * userType defaults to 0 when the extra is absent. Value 1 selects the edit mode used in
	 * onClientResponse, onResume, onFriendCircle and onWechat.
	 */
	val userType: Int by lazy { intent.getIntExtra("userType", 0) }

	/**
	 * Set from clientEntity.is_be_black, then flipped by onJoinBlacklist and onRemoveBlacklist.
	 * UserActionPopup receives it so it can offer removal rather than blocking.
	 */
	private var isBeBlack = false

	private var clientEntity: ClientEntity? = null

	private var certifyStatus: CertifyStatusEntity? = null

	private lateinit var userMessageAdapter: UserMessageAdapter

	private var appcode: String = ""
	private var audioUrl: String = ""
	private var age: String = ""
	private var city: String = ""
	/**
	 * Set true when playback first starts.
	 */
	private var playOnetimes: Boolean = false

	private var isAudioPlaying: Boolean = false
	private var audioDuration: Int = 0
	/**
	 * Holds the running countdown subscription so that startCounting and stopPlay can dispose it;
	 * only one countdown should drive tv_duration at a time.
	 */
	var audioCountDispose: Disposable? = null
	/**
	 * Mirrors the last onClose result and is passed into UserActionPopup when the operation menu
	 * opens.
	 */
	private var onClose: Boolean = false

	private var cost: FemaleCostEntity? = null

	private var wechatState : Int = 1

	private var isClickAudio : Boolean = false

	/**
	 * Scratch list shared by every image preview launch. Each click handler clears it and refills
	 * it from its own source, so the preview index matches the clicked position.
	 */
	private val bannerLists: MutableList<MomentViewInfo> by lazy { mutableListOf<MomentViewInfo>() }

	/**
	 * A single list backs both coverAdapter (the banner) and albumAdapter. onCoverUpdate replaces
	 * its contents in place, so both adapters only need a notify call.
	 */
	private val albumBean: MutableList<CoverEntity> by lazy { mutableListOf<CoverEntity>() }

	var recycleBannerAdapter: RecycleBannerAdapter? = null

	private val friendCircle: ArrayList<String> by lazy { arrayListOf<String>() }

	private val coverAdapter by lazy { CoverBannerAdapter(this, albumBean) }

	private val shortVideoList: MutableList<CoverEntity> by lazy { mutableListOf<CoverEntity>() }

	private val shortVideoAdapter: VideoGridAdapter by lazy {
		VideoGridAdapter(this, 0, shortVideoList).apply {
			// The video grid opens its preview through the inner VideoItemClickListener.
			setItemClickListener(VideoItemClickListener())
		}
	}

	private val albumAdapter by lazy { AlbumAdapter(this, 0, albumBean).apply {
		// The fully qualified name resolves to the package-level AlbumItemClickListener class,
		// which takes the activity; it is not the inner class of the same simple name.
		setItemClickListener(com.velrilia.ll.view.activity.home.AlbumItemClickListener(this@PersonalDetailActivity))
	} }

	private val friendCircleAdapter by lazy { FriendCircleAdapter(this, friendCircle).apply {
		// As with the album adapter, the qualified name selects the package-level
		// FriendCircleItemClickListener class, which is built with the activity.
		setItemClickListener(com.velrilia.ll.view.activity.home.FriendCircleItemClickListener(this@PersonalDetailActivity))
	} }

	/**
	 * Opens a dot-indicator preview of the short-video URLs at the tapped position. Single fling
	 * is on and drag is off.
	 */
	inner class VideoItemClickListener : BaseQuickAdapter.OnItemClickListener {
		override fun onItemClick(
			adapter: BaseQuickAdapter<*, *>,
			view: View,
			position: Int
		) {
			// The list is rebuilt on every tap because the same bannerLists object is reused by
			// the album and friend-circle previews.
			bannerLists.clear()
			for (bean in shortVideoList) {
				bannerLists.add(MomentViewInfo(bean.signUrl))
			}
			GPreviewBuilder.from(this@PersonalDetailActivity)
				.setData(bannerLists)
				.setCurrentIndex(position)
				.setSingleFling(true)
				.setDrag(false)
				.setType(GPreviewBuilder.IndicatorType.Dot)
				.start()
		}

	}

	/**
	 * Same preview flow as the video listener, built from albumBean's signUrl values.
	 */
	inner class AlbumItemClickListener : BaseQuickAdapter.OnItemClickListener {
		override fun onItemClick(
			adapter: BaseQuickAdapter<*, *>,
			view: View,
			position: Int
		) {
			bannerLists.clear()
			for (bean in albumBean) {
				bannerLists.add(MomentViewInfo(bean.signUrl))
			}
			GPreviewBuilder.from(this@PersonalDetailActivity)
				.setData(bannerLists)
				.setCurrentIndex(position)
				.setSingleFling(true)
				.setDrag(false)
				.setType(GPreviewBuilder.IndicatorType.Dot)
				.start()
		}
	}

	/**
	 * Friend-circle entries are already URL strings, so each one is wrapped directly in
	 * MomentViewInfo.
	 */
	inner class FriendCircleItemClickListener : BaseQuickAdapter.OnItemClickListener {
		override fun onItemClick(
			adapter: BaseQuickAdapter<*, *>,
			view: View,
			position: Int
		) {
			bannerLists.clear()
			for (bean in friendCircle) {
				bannerLists.add(MomentViewInfo(bean))
			}
			GPreviewBuilder.from(this@PersonalDetailActivity)
				.setData(bannerLists)
				.setCurrentIndex(position)
				.setSingleFling(true)
				.setDrag(false)
				.setType(GPreviewBuilder.IndicatorType.Dot)
				.start()
		}

	}

	/**
	 * Returns false only when AppConfigUtils.channel equals the one excluded channel string.
	 * initView consults it before requesting the WeChat view.
	 */
	private fun canWechatShow() : Boolean {
		return AppConfigUtils.channel != "oppo"
	}

	//媒体音量是否不低于最大音量的20%
	private fun checkMusicVolume() : Boolean {
		val manager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
		val streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
		// The threshold is 20 percent of the stream maximum. For example, with a maximum of 15 the
		// threshold is 3.0, so volume 3 passes and 2 fails.
		return manager.getStreamVolume(AudioManager.STREAM_MUSIC) >= streamMaxVolume * 0.2
	}

	@AfterViews
	@RequiresApi(Build.VERSION_CODES.M)
	fun initView() {
		userMessageAdapter = UserMessageAdapter()
		rv_message_info.layoutManager = GridLayoutManager(this, 2)
		rv_message_info.adapter = userMessageAdapter

		// Fades the top bar and its nickname in as the page scrolls over the background image. The
		// fade distance is the image height minus the bar height.
		nsv.setOnScrollChangeListener(object : View.OnScrollChangeListener {
			override fun onScrollChange(
					v: View?,
					scrollX: Int,
					scrollY: Int,
					oldScrollX: Int,
					oldScrollY: Int
			) {
				val iv_bg_height = iv_personal_bg.height
				val top_bar_height = top_bar.height

				try {
					// At or above the top, both stay fully transparent.
					if (scrollY <= 0) {
						top_bar.alpha = 0f
						tv_top_nickname.alpha = 0f
					} else if (scrollY in 1 until (iv_bg_height - top_bar_height)) {
						top_bar.visibility = View.VISIBLE
						tv_top_nickname.visibility = View.VISIBLE

						//滑动距离/背景图距离
						val scale = scrollY.toFloat() / (iv_bg_height - top_bar_height)
						//透明度与滑动距离成正比
						val alpha = 1 * scale
						top_bar.alpha = alpha
						tv_top_nickname.alpha = alpha
					} else {
						top_bar.alpha = 1f
						tv_top_nickname.alpha = 1f
					}
				} catch (e: Exception) {
				}
			}

		})

		//刷新监听
		srl_moment.setOnRefreshListener {

			// The spinner is closed at once rather than when the data arrives. The four reloads
			// then report back through their own callbacks.
			srl_moment.finishRefresh()
			personalDetailPresenter.getClient(targetId)
			personalDetailPresenter.getAlbum(targetId)
			personalDetailPresenter.getFriendCircle(targetId)
			personalDetailPresenter.videoCardStatus(targetId)
		}

		val startPosition = banner_cover.startPosition
		// The cover adapter is attached 500 ms later through mHandler. onDestroy clears that
		// handler, so a pending attach cannot run after the activity is gone.
		mHandler.postDelayed({
			banner_cover.setAdapter(coverAdapter);
		}, 500)
		banner_cover.setCurrentItem(startPosition);
		banner_cover.indicator = com.youth.banner.indicator.CircleIndicator(this);
		banner_cover.setIndicatorGravity(1)
		banner_cover.setIndicator(banner_cover.indicator, true);
		// Tapping a banner page previews the whole album starting at that page, built from the
		// same albumBean that backs the banner.
		banner_cover.setOnBannerListener(OnBannerListener<CoverEntity?> { data: CoverEntity?, position: Int ->
			bannerLists.clear()
			for (bean in albumBean) {
				bannerLists.add(MomentViewInfo(bean.signUrl))
			}
			GPreviewBuilder.from(this)
				.setData(bannerLists)
				.setCurrentIndex(position)
				.setSingleFling(true)
				.setDrag(false)
				.setType(GPreviewBuilder.IndicatorType.Dot)
				.start()
		})

		//添加监听器
		banner_cover.addOnPageChangeListener(object : OnPageChangeListener {
			override fun onPageScrolled(
					position: Int,
					positionOffset: Float,
					positionOffsetPixels: Int
			) {
			}

			// Keeps exactly one CoverBeans entry flagged as selected: the selected page gets true
			// and every other index gets false. The adapter is then redrawn.
			override fun onPageSelected(position: Int) {
				val list: List<CoverBeans> = recycleBannerAdapter!!.data
				//将当前position数据选中
				(list[position]).setIdsss(true)
				val size = list.size
				for (i in 0 until size) {
					if (i != position) {
						(list[i]).setIdsss(false)
					}
				}
				recycleBannerAdapter!!.notifyDataSetChanged()
			}

			override fun onPageScrollStateChanged(state: Int) {}
		})

		//短视频
		val shortVideoLayoutManager = TheLinearLayoutManager(this)
		shortVideoLayoutManager.orientation =
			LinearLayoutManager.HORIZONTAL
		rv_short_video.layoutManager = shortVideoLayoutManager
		rv_short_video.adapter = shortVideoAdapter

		//相册
		val layoutManager = TheLinearLayoutManager(this)
		layoutManager.orientation = LinearLayoutManager.HORIZONTAL
		rv_album.layoutManager = layoutManager
		rv_album.adapter = albumAdapter

		//朋友圈
		rv_moment.layoutManager = GridLayoutManager(this, 4)
		rv_moment.adapter = friendCircleAdapter

		// Requests the moments once at setup; onResume does not repeat this call.
		personalDetailPresenter.refreshMoment(targetId)

		// When loginService.sex is 1 the short videos are fetched. The WeChat view is also
		// requested, but only outside mode 1 and only when the channel allows it.
		if (loginService.sex == 1) {

			personalDetailPresenter.getShortVideo(targetId)
			if (userType != 1) {
				if(canWechatShow())
					personalDetailPresenter.viewWechat()

			}
		}
	}



	private fun addBasicInfo(bean: ProfileEntity) {
		// A null or empty description becomes an empty signature rather than leftover text.
		tv_signature.text = if (bean.description.isNullOrEmpty()) "" else bean.description
		val list = UserMessageItemEntity.createList(bean)
		// Replaces the whole info grid. Any city value that onClientResponse patched into the last
		// item earlier is lost, until the next client response patches it again.
		userMessageAdapter.setNewData(list)
	}

	@Click(resName = ["iv_back"])
	fun onBack() {
		finish()
	}

	@Click(resName = ["iv_operation"])
	fun onOperation() {

		val activity = this
		val popup =
			UserActionPopup(this, isBeBlack, onClose, object : UserActionPopup.OnUserActionClickListener {
				override fun onBlock(isBeBlack: Boolean) {

					if (isBeBlack) {
						personalDetailPresenter.removeBlacklist(targetId)
					} else {
						XPopup.Builder(activity)
								.asCustom(
										TipsPopup(activity, "确定不喜欢TA吗?", "不喜欢后你将看不到对方的消息和呼叫，且在消息列表看不到对方。",
												{
													// When the viewer's sex is 2, blocking goes through
													// getRelation first. onRelationResponse then decides
													// whether joinBlacklist runs. Other viewers block
													// directly after confirming.
													if (loginService.sex == 2) {
														personalDetailPresenter.getRelation(targetId)
													} else {
														personalDetailPresenter.joinBlacklist(targetId)
													}

												})
								).show()
					}
				}

				override fun onEditRemark() {
					// Taps within 1000 ms of the previous one are ignored, so the input popup
					// cannot open twice.
					if (AppUtils.isFastClickWithin(1000)) {
						return
					}
					XPopup.Builder(activity)
							.asCustom(
									InputPopup(activity, "设置备注名", "设置备注名",
											{ name -> personalDetailPresenter.setRemarksName(name, targetId) })
							)
							.show()
				}

				override fun onReport() {
					// Reporting requires checkRealCertify to pass; otherwise nothing opens.
					if(!checkService.checkRealCertify())
						return
					XPopup.Builder(activity)
							.dismissOnTouchOutside(false)
							.asCustom(
									UploadWithInfoPopup(activity, "举报内容",
											{ bool, content, lists, call, phone ->
												if (bool) {
													showToast("正在提交..")
													personalDetailPresenter.submitReport(targetId, content, lists, call, phone)
												} else if (!content.isNullOrBlank()) {
													showToast(content)
												}
											})
							).show()
				}
			})
		XPopup.Builder(this)
				.asCustom(popup).show()
	}

	@Click(resName = ["tv_sms_contact", "tv_call"])
	fun onContact(view: View) {
		// Both contact actions need the loaded client, so nothing happens before onClientResponse
		// has run.
		if(clientEntity == null){
			showToast("目标用户为空")
			return
		}
		if(!checkService.checkRealCertify())
			return
		when (view.id) {
			R.id.tv_call -> {
				if(AppUtils.isRapidClick()){
					return
				}
				// Clearing isClickAudio keeps checkPermission from routing to the voice-signature
				// screen after a call attempt.
				isClickAudio  = false
				// The loading state opened here is closed in onFemaleCost or onFemaleCostError.
				// checkConsumption is expected to answer through one of those two callbacks.
				startLoading()
				personalDetailPresenter.checkConsumption(targetId,"videoCall")
			}
			R.id.tv_sms_contact -> {
				// The result comes back in onStrangerHi, which branches on a status code.
				personalDetailPresenter.strangerHi(clientEntity!!.id)
			}
		}

	}

	@Click(resName = ["iv_avatar"])
	fun onAvatar() {
		XPopup.Builder(this)
				.asImageViewer(iv_avatar, clientEntity?.avatar, com.lxj.xpopup.util.Ooooooo())
				.show()
	}

	/**
	 * Main render path for the target user. It stores the entity, fills the header, follow, online
	 * and audio views, and then chains checkFriend and getProfile.
	 */
	override fun onClientResponse(target: ClientEntity) {
		clientEntity = target
		//补充地址信息
		val data = userMessageAdapter.data
		// Patches the last row of the info grid with the city, falling back to the "not set"
		// string. The patch only works when the profile list already exists.
		if (data != null && data.size > 0) {
			val remainEntity =
					userMessageAdapter.data[userMessageAdapter.data.size - 1] as UserMessageItemEntity
			val currentCity =
					target.current_city
							?: getResources().getString(io.rong.callkit.R.string.text_un_set)
			remainEntity.value = currentCity
			userMessageAdapter.notifyItemChanged(userMessageAdapter.data.size - 1)
		}
		// Builds the description line. For example, age 25, a city of C, height 170 and no
		// occupation give "25岁｜C｜170"; fields that are null or empty are skipped.
		var info = "${target.age}岁"
		if (!target.current_city.isNullOrEmpty()) {
			info += "｜${target.current_city}"
		}
		if (!target.height.isNullOrEmpty()) {
			info += "｜${target.height}"
		}
		if (!target.occupation.isNullOrEmpty()) {
			info += "｜${target.occupation}"
		}
		tv_description.text = info
		setupAuthInfo()

		isBeBlack = clientEntity!!.is_be_black
		if (clientEntity!!.hasChat) {
			tv_sms_contact.iconText = "私聊"
		} else {
			tv_sms_contact.iconText = "搭讪"
		}

		// The two follow buttons share one selected state. When not followed, they use different
		// text colours.
		if (clientEntity!!.is_my_like) {
			tv_follow.isSelected = true
			tv_follow.text = "已关注"
			tv_follow.setTextColor(resources.getColor(R.color.primary_color))

			tv_follow2.isSelected = true
			tv_follow2.text = "已关注"
			tv_follow2.setTextColor(resources.getColor(R.color.primary_color))
		} else {
			tv_follow.isSelected = false
			tv_follow.text = "关注"
			tv_follow.setTextColor(Color.parseColor("#000000"))

			tv_follow2.isSelected = false
			tv_follow2.text = "关注"
			tv_follow2.setTextColor(Color.parseColor("#FF2B44"))
		}

		// Online status is shown only when loginService.isRealFemalePeople is true. rt_status 0
		// shows offline and hides the icon, 1 shows the green icon, and 2 or 3 show the yellow
		// icon. Any other value leaves the previous state in place.
		if (loginService.isRealFemalePeople) {
			ll_online.visibility = View.VISIBLE
			when (clientEntity!!.rt_status) {
				0 -> {
					ll_online.visibility = View.VISIBLE
					iv_online.visibility = View.GONE
					tv_online.text = "离线"
					tv_online.setTextColor(DensityUtils.getColor(io.rong.callkit.R.color.txt_A6))
				}
				1 -> {
					ll_online.visibility = View.VISIBLE
					//当前在线
					iv_online.setImageResource(io.rong.callkit.R.mipmap.icon_personal_online_green)
					tv_online.text = "当前在线"
				}
				2, 3 -> {
					iv_online.visibility = View.VISIBLE
					iv_online.setImageResource(io.rong.callkit.R.mipmap.icon_personal_online_yellow)
					tv_online.text = "当前离开"
					//当前离开
				}
				else -> {
				}
			}
		} else {
			ll_online.visibility = View.GONE
		}

		// Mode 1 shows the edit and add-album controls and hides contact and the operation menu.
		// In the other mode the operation menu's visibility is left unchanged.
		if (userType == 1) {
			tv_edit_info.visibility = View.VISIBLE
			ll_contact.visibility = View.INVISIBLE

			iv_operation.visibility = View.GONE
			iv_add_album.visibility = View.VISIBLE

		} else {
			tv_edit_info.visibility = View.INVISIBLE
			ll_contact.visibility = View.VISIBLE
		}

		// Throws if the loaded client has no avatar, because of the non-null assertion.
		ImageLoader2.getInstance().loadImage(this, clientEntity?.avatar!!, iv_avatar)

		tv_top_nickname.text = clientEntity?.nickname

		tv_nickname.text = clientEntity?.nickname
		tv_nickname.isSelected = clientEntity?.sex == 2

		appcode = clientEntity?.appcode.toString()
		age = clientEntity?.age.toString()
		if (!clientEntity?.current_city.isNullOrEmpty()) {
			city = clientEntity?.current_city.toString()
		}

		// A null voice becomes an empty string, so the audio row is hidden for non-own profiles.
		audioUrl = clientEntity?.voice?.toString() ?: ""

		// Throws if voice_duration is null. The value is the countdown start used by startCounting
		// and stopPlay.
		audioDuration = clientEntity?.voice_duration!!

		// The audio row is hidden when the target's sex is 1, and also in mode 0 when there is no
		// voice URL. Otherwise it shows the full duration.
		if(clientEntity?.sex == 1){
			ll_audio.visibility = View.GONE
		}else{
			if(userType == 0 && audioUrl.isEmpty()){
				ll_audio.visibility = View.GONE
			}else{
				ll_audio.visibility = View.VISIBLE
				tv_duration.text = "$audioDuration"
				if(userType != 1){
					checkMusicVolume()
				}
			}
		}

		if (!playOnetimes && userType != 1) {
		}
		personalDetailPresenter.checkFriend(clientEntity!!.id)
		personalDetailPresenter.getProfile(targetId)
	}

	override fun onIsFriendResponse(isFriend: Boolean) {

	}

	override fun onDeleteComplete(success: Boolean, message: String) {
	}

	override fun onAddFriendResponse(success: Boolean) {
	}

	override fun isShowNetWorkAppMsg(isShow: Boolean) {

	}

	override fun onRefreshComplete(
			dynamicEntities: MutableList<MomentEntity>?,
			success: Boolean,
			message: String
	) {
	}

	override fun onRefreshCompletes(
			dynamicEntities: MutableList<MomentEntity>?,
			success: Boolean,
			message: String
	) {
	}

	override fun onLoadMoreComplete(
			dynamicEntities: MutableList<MomentEntity>?,
			success: Boolean,
			message: String
	) {
	}

	/**
	 * A null profile leaves the current info grid and signature untouched.
	 */
	override fun onProfileResponse(bean: ProfileEntity?) {
		if (bean == null) {
			return
		}
		addBasicInfo(bean)

	}

	override fun onDynamicLike(likeOrNot: Boolean?) {

	}

	override fun onGuardResponse(guardResponse: GuardResponse) {

	}

	override fun onDynamicComment(status: Int, momentId: String, text: String) {
	}

	/*****************************照片墙相关 <Start> **********************  */
	override fun onCoverUpdate(coverList: MutableList<CoverEntity>) {
		// Filled in place so that coverAdapter and albumAdapter, which share albumBean, see the
		// new covers.
		albumBean.clear()
		albumBean.addAll(coverList)
		coverAdapter.notifyDataSetChanged()

		//把lists封装到新的子弹集合中
		val listss = ArrayList<CoverBeans>()
		val size = coverList.size
		// Rebuilds the indicator entries with only index 0 selected. onPageSelected later moves
		// the flag, and an empty list produces an empty adapter.
		for (i in 0 until size) {
			if (i == 0) {
				//默认选中第一个
				listss.add(CoverBeans(coverList[i].signUrl, true))
			} else {
				listss.add(CoverBeans(coverList[i].signUrl, false))
			}
		}
		//设置子弹适配器
		recycleBannerAdapter = RecycleBannerAdapter(R.layout.item_bullet_screen, listss)

		val linearLayoutManager = LinearLayoutManager(this)
		linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
		albumAdapter.notifyDataSetChanged()
		// The placeholder background shows only when there are no covers.
		iv_personal_bg.visibility = if (albumBean.isNotEmpty()) View.GONE else View.VISIBLE
	}

	/*****************************照片墙相关 <End> **********************  */

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Attaches this view to the presenter before initView and onResume start issuing requests.
		personalDetailPresenter.onCreate(this)
	}

	/*****************************朋友圈相关 <Start> **********************  */
	override fun onFriendCircle(imgs: ArrayList<String>) {
		// An empty result hides the section, except in mode 1, where it stays visible and the old
		// images remain.
		if (imgs.size == 0) {
			if (userType == 1) {
				rl_moment.visibility = View.VISIBLE
				return
			}
			rl_moment.visibility = View.GONE
		} else {
			friendCircle.clear()
			friendCircle.addAll(imgs)
			friendCircleAdapter.notifyDataSetChanged()
			rl_moment.visibility = View.VISIBLE
		}
	}

	override fun onRemarksNameResponse(data: String?) {
		// Wraps a non-empty remark in parentheses, so "abc" becomes "(abc)". An empty remark shows
		// the placeholder, and a null value throws.
		tv_remarks_name.text = if (data!!.length > 0) "($data)" else "(设置备注名)"
	}

	override fun onReportResponse() {
		showToast("提交成功")
	}

	override fun onViewWechat(data: Boolean) {
	}

	override fun onVideoInteraction(b: Boolean?, msg: String?) {
	}

	override fun onWechatStatus(data: WechatStatusEntity?) {
		val status = data?.status
		// Statuses 0 to 2 mean the other user has not set WeChat. Status 3 offers the exchange
		// popup, whose confirm runs smsContact. Status 4 shows the popup in mode 1 with no action.
		// Any other value, including null data, does nothing.
		if (status == 0 || status == 1 || status == 2) {
			showToast("对方尚未设置微信")
			return
		}
		if (status == 3) {
			val activity = this
			XPopup.Builder(this)
					.asCustom(ExchangeWechatPopup(this, 0, data, {
						personalDetailPresenter.smsContact(
								activity,
								clientEntity!!
						)
					}))
					.show()
		} else if (status == 4) {
			XPopup.Builder(this)
					.asCustom(ExchangeWechatPopup(this, 1, data, { }))
					.show()
		}
	}

	override fun onRemoveBlacklist(data: Boolean) {
		if (data) {
			showToast("移除成功")
			isBeBlack = false
		}
	}

	override fun onRelationResponse(intimacy: Float) {
		// An intimacy of 520 or more blocks the blacklist with a tip. For example, 519.9 still
		// proceeds to joinBlacklist.
		if (intimacy >= 520f) {
			XPopup.Builder(this)
					.asCustom(TipsPopup(this, "操作失败", "你们的亲密度已满520，无法进行此操作,请珍惜缘分。", { }))
					.show()
		} else {
			personalDetailPresenter.joinBlacklist(targetId)
		}
	}

	override fun onFreeVideoTips(status: Boolean) {
		if (loginService.sex == 1) {
			// The free-video label toggles between visible and invisible only when
			// loginService.sex is 1; for others it is never changed here.
			tv_free_video.visibility = if (status) View.VISIBLE else View.INVISIBLE
		}
	}

	override fun onJoinBlacklist(data: Boolean) {
		if (data) {
			// On success the local flag flips and the conversation with the target is removed
			// through imService.
			showToast("你已不喜欢对方")
			isBeBlack = true
			imService.removeConversation(targetId, 0)
		}
	}

	override fun onShortVideoResponse(bean: MutableList<CoverEntity>) {
		if (bean.isEmpty()) {
			rl_short_video.visibility = View.GONE
			return
		}
		rl_short_video.visibility = View.VISIBLE
		shortVideoList.clear()
		// Empty results hide the section; otherwise at most the first four videos are shown.
		shortVideoList.addAll(bean.take(4))
		shortVideoAdapter.notifyDataSetChanged()
	}

	/*****************************朋友圈相关 <End> **********************  */
	override fun onDestroy() {
		super.onDestroy()
		personalDetailPresenter.onDestroy(this)
		// Drops pending handler work, including the delayed banner adapter attach from initView.
		mHandler?.removeCallbacksAndMessages(null)
	}

	override fun onPause() {
		super.onPause()
		// Stopping in onPause means playback and its countdown never outlive the visible screen.
		stopPlay()
	}

	override fun onResume() {
		super.onResume()
		// Runs first with whatever state is cached; onStatusChanged and onClientResponse run it
		// again once the fresh data arrives.
		setupAuthInfo()

		personalDetailPresenter.getClient(targetId)
		personalDetailPresenter.getProfile(targetId)
		personalDetailPresenter.getAlbum(targetId)
		personalDetailPresenter.getFriendCircle(targetId)
		personalDetailPresenter.videoCardStatus(targetId)
		personalDetailPresenter.getCertifyStatus()

		if (loginService.sex == 1) {
			personalDetailPresenter.getShortVideo(targetId)
		}

		//浏览量+1
		if (AppUtils.isIntervalTime("attention_look_$targetId", 30 * 60 * 1000L)) {
			personalDetailPresenter.lookClient(targetId)
		}

		// The remark name and close state are loaded only outside mode 1. Mode 1 hides the remark
		// views directly.
		if (userType != 1) {
			personalDetailPresenter.getRemarksName(targetId)
			personalDetailPresenter.getClose(targetId);
		} else {
			tv_remarks_name.visibility = View.GONE
			iv_remarks_name.visibility = View.GONE
		}
	}

	override fun onClose(data: Boolean?) {
		// Throws on a null value. Otherwise it drives the remark views' visibility and the onClose
		// flag passed to the action menu.
		tv_remarks_name.visibility =if (data!!) View.VISIBLE else View.GONE
		iv_remarks_name.visibility = if (data) View.VISIBLE else View.GONE
		onClose = data
	}

	@Click(resName = ["tv_remarks_name", "iv_remarks_name"])
	fun onRemarksName(view: View) {
		// Uses the same 1000 ms tap guard and input popup as the action menu's remark entry.
		if (AppUtils.isFastClickWithin(1000)) {
			return
		}
		XPopup.Builder(this)
				.asCustom(
						InputPopup(this, "设置备注名", "设置备注名",
								{ name -> personalDetailPresenter.setRemarksName(name, targetId) })
				)
				.show()
	}

	override fun onRemarksName(data: Boolean) {
		if (data) {
			showToast("备注成功")
			// The refresh uses the loaded client's ID rather than targetId, so it sends null if
			// the client has not loaded yet.
			personalDetailPresenter.getRemarksName(clientEntity?.id)

		}
	}

	@Click(resName = ["ll_audio"])
	fun onAudioIv() {
		// Toggles playback. A blank URL makes the tap do nothing.
		if (audioUrl.isBlank()) {
			return;
		}
		if (isAudioPlaying) {
			stopPlay()
		} else {
			playAudio()
		}
	}

	@Click(resName = ["iv_add_album"])
	fun onAddAlbum() {
		// Always opens the album screen in mode 1, whereas onAlbumMore passes the current
		// userType.
		routerService.routeToPath(this, "ui/album", mapOf(
				"targetId" to targetId,
				"userType" to 1
		))
	}


	@Click(resName = ["rl_moment"])
	fun onMoment() {
		routerService.routeToPath(this, "ui/mine/target_plaza", mapOf(
			"targetId" to targetId
		))

	}

	@Click(resName = ["rl_short_video"])
	fun onShortVideo() {

	}

	@Click(resName = ["tv_album_more"])
	fun onAlbumMore() {
		routerService.routeToPath(this, "ui/album", mapOf(
				"targetId" to targetId,
				"userType" to userType
		))
	}

	@Click(resName = ["tv_follow", "tv_follow2"])
	fun onLike() {
		if(!checkService.checkRealCertify())
			return
		// Requires checkRealCertify to pass, and does nothing until the client has loaded.
		// onLikeResponse renders the result.
		clientEntity?.let { personalDetailPresenter.like(it) }
	}

	override fun onLikeResponse(isLike: Boolean) {
		clientEntity?.is_my_like = isLike
		// Throws if the client is null. The styles match the follow branch in onClientResponse,
		// and a toast is added when following.
		if (clientEntity!!.is_my_like) {
			tv_follow.isSelected = true
			tv_follow.text = "已关注"
			tv_follow.setTextColor(resources.getColor(R.color.primary_color))

			tv_follow2.isSelected = true
			tv_follow2.text = "已关注"
			tv_follow2.setTextColor(resources.getColor(R.color.primary_color))
			showToast("您已关注对方，快去聊天吧")
		} else {
			tv_follow.isSelected = false
			tv_follow.text = "关注"
			tv_follow.setTextColor(Color.parseColor("#000000"))

			tv_follow2.isSelected = false
			tv_follow2.text = "关注"
			tv_follow2.setTextColor(Color.parseColor("#FF2B44"))
		}
	}

	@Click(resName = ["tv_edit_info"])
	fun onEditInfo() {
		routerService.routeToPath(this,"ui/info/edit")
	}

	@Click(resName = ["ll_wechat"])
	fun onWechat() {
		if (AppUtils.isFastClickWithin(1000))
			return
		// Mode 1 leads to the viewer's own WeChat settings and requires real certification. It
		// also requires an ID card when the certify status is known; a null status skips that
		// check.
		if (userType == 1) {
			if(!checkService.checkRealCertify())
				return
			if(certifyStatus != null && certifyStatus!!.id_card != 1){
				showToast("请进行实名认证")
				routerService.routeToActivityForResult(this,"ui/idcard/certify",2)
				return
			}
			routerService.routeToPath(this,"ui/set/wechat")
		} else {
			// In the other mode the result comes back through onWechatStatus.
			personalDetailPresenter.getWechatStatus(clientEntity?.id)
		}
	}

	override fun onStatusChanged(status: CertifyStatusEntity) {
		certifyStatus = status
		setupAuthInfo()
	}

	private fun setupAuthInfo() {
		// Badges need both the client and the certify status, whichever arrives last. Until both
		// are loaded, both auth containers stay hidden.
		if (clientEntity == null || certifyStatus == null) {
			tv_auth_info.visibility = View.GONE
			ll_auth_info.visibility = View.GONE
			return
		}

		var realPeople = clientEntity!!.real_people
		var idCardStatus = certifyStatus!!.id_card == 1
		var phoneStatus = certifyStatus!!.phone == 1

		if (!realPeople && !idCardStatus && !phoneStatus) {
			tv_auth_info.visibility = View.GONE
			ll_auth_info.visibility = View.GONE
			return
		}

		tv_auth_info.visibility = View.VISIBLE
		ll_auth_info.visibility = View.VISIBLE

		var count = 0

		//真人状态查询
		if (realPeople) {
			count++
			dtv_real_men.visibility = View.VISIBLE
			dtv_real_men.isSelected = true
			dtv_real_men.text = "真人已认证"
		}

		//认证
		if (idCardStatus) {
			count++
			dtv_id_auth.visibility = View.VISIBLE
			dtv_id_auth.isSelected = true
			dtv_id_auth.text = "实名已认证"
		}

		//手机
		if(phoneStatus){
			count++
			dtv_phone.visibility = View.VISIBLE
			dtv_phone.isSelected = true
			dtv_phone.text = "手机已认证"
		}

		// The spacer count depends on how many badges are shown: 1 shows both spacers, 2 shows
		// only the first, and 3 hides both. With 2, the second spacer keeps its earlier state, and
		// badges are never hidden again once shown.
		when (count) {
			1 -> {
				view_blank1.visibility = View.VISIBLE
				view_blank2.visibility = View.VISIBLE
			}
			2 -> {
				view_blank1.visibility = View.VISIBLE
			}
			else -> {
				view_blank1.visibility = View.GONE
				view_blank2.visibility = View.GONE
			}
		}
	}

	fun startCounting(audioDuration: Long) {
		// Any running countdown is disposed first, so only one subscription writes tv_duration.
		if (audioCountDispose != null && !audioCountDispose!!.isDisposed) {
			audioCountDispose?.dispose()
		}
		// Emits 0 to n-1, the first immediately and then one per second. For n = 5 the label reads
		// 5, 4, 3, 2, 1.
		Observable.intervalRange(0, audioDuration, 0, 1, TimeUnit.SECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<Long> {
					override fun onSubscribe(d: Disposable) {
						// The disposable is captured here so that stopPlay and the next
						// startCounting can cancel it.
						audioCountDispose = d
					}

					override fun onNext(t: Long) {
						tv_duration.text = "${audioDuration - t}"
						if ((audioDuration - t) < 1) {
							audioCountDispose?.dispose()
						}
					}

					override fun onError(e: Throwable) {
					}

					override fun onComplete() {
					}

				})
	}

	fun playAudio() {
		// The stop icon is set before the URL check, so a blank URL leaves the stop icon showing.
		iv_play.setImageResource(io.rong.callkit.R.drawable.ic_voice_stop_blue)
		if (audioUrl.isBlank()) {
			return;
		}
		if (isAudioPlaying) {
			stopPlay()
		} else {
			val uri = Uri.parse(audioUrl);
			AudioPlayer.getInstance().startPlay(this,uri, object : PlaybackListener {
				// The playing flag and countdown start only once the player reports that it has
				// started, not when the tap happens.
				override fun onStart(uri: Uri?) {
					playOnetimes = true
					isAudioPlaying = true
					startCounting(audioDuration.toLong())

				}

				override fun onComplete(uri: Uri?) {
					// Natural completion goes through stopPlay, which resets the icon, flag,
					// countdown and label as a manual stop does.
					stopPlay()
				}

				override fun onStop(uri: Uri?) {
				}
			})
		}
	}

	fun stopPlay() {
		iv_play.setImageResource(io.rong.callkit.R.drawable.ic_record_voice_blue)
		isAudioPlaying = false
		audioCountDispose?.dispose()
		// Restores the full duration, undoing the countdown display.
		tv_duration.text = "$audioDuration"
		AudioPlayer.getInstance().stopPlay()
	}

	override fun onStrangerHi(hi: Int, response: String) {
		// Code 0 greets successfully: it shows the message, relabels the button to private chat
		// and broadcasts "refresh_button". Code 1 opens the pay popup, 2 shows the message, 3
		// routes to greeting setup, and 4 opens the chat directly. Other codes are ignored.
		when(hi){
			0 -> {
				showToastLong(response)
				tv_sms_contact.iconText = "私聊"
				LiveEventBus.get<Any>("refresh_button").post(true)
			}
			1 -> {
				showChangePopup()
			}
			2 -> {
				showToastLong(response)
			}
			3 -> {
				showToast("请设置招呼语")
				routerService.routeToPath(this,"ui/greeting/record")
			}
			4 -> {
				personalDetailPresenter.smsContact(this, clientEntity!!, MessageResourceType.TYPE_FROM_DETAIL);
			}
		}
	}

	override fun onFemaleCost(cost : FemaleCostEntity) {
		stopLoading()
		this.cost = cost
		//判断金额是否符合
		if(checkVideoCost()){
			showChangePopup()
			return
		}
		personalDetailPresenter.videoContact(this,clientEntity!!)
	}

	override fun onFemaleCostError(success: Boolean, message: String) {
		stopLoading()
	}

	private fun installAlipayOrWeChat() {
		val activity = this
		XPopup.Builder(this)
				.asConfirm("温馨提示", "是否下载并安装支付宝?", "取消", "立即安装",
						{
							val intent = Intent(Intent.ACTION_VIEW)
							intent.data = Uri.parse("https://m.alipay.com")
							activity.startActivity(intent)
						},
						{ }, false)
				.show()
	}

	private fun showChangePopup(){
		// Posts "voiceCall" on the "key_show_pay_popup" event channel for whichever observer shows
		// the payment popup.
		LiveEventBus.get<Any>("key_show_pay_popup").post("voiceCall")
	}

	private fun showVolumeTishi(){
		var showAnimator =  ObjectAnimator.ofFloat(tv_volume_tishi,"alpha", 0f,1f).setDuration(1000);
		var hideAnimator =  ObjectAnimator.ofFloat(tv_volume_tishi, "alpha", 1f,0f).setDuration(1000);

		val animatorSet = AnimatorSet();
		// The hide animation waits for both the 1000 ms show and a 3000 ms delay. Because both
		// start together, the label fades in over 1 s, stays until 3 s, and fades out by 4 s.
		animatorSet.play(hideAnimator).after(showAnimator).after(3000);
		animatorSet.start()
	}

	private fun checkVideoCost() : Boolean{
		if(loginService.sex == 1)
			// Only when loginService.sex is 1 is the balance compared. For example, 30 remaining
			// against a minimum of 50 returns true. Other viewers always pass, and a null cost or
			// field throws.
			return cost!!.remainDiamonds!! < cost!!.minVideoCost!!
		return false
	}

	private fun checkVoiceCost() : Boolean{
		if(loginService.sex == 1)
			return cost!!.remainDiamonds!! < cost!!.minVoiceCost!!
		return false
	}

	private fun checkPermission(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			var permissions = arrayOf(
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.RECORD_AUDIO)
			var deniPermissions = arrayListOf<String>()
			// Collects only the permissions not yet granted, so the request asks for just those.
			for (item in permissions.indices) {
				val value = permissions[item]
				if (checkSelfPermission(value) != PackageManager.PERMISSION_GRANTED) {
					deniPermissions.add(value)
				}
			}
			if (deniPermissions.isNotEmpty()) {
				PermissionUtils.requestPermissions(this, deniPermissions.toTypedArray(), 0)
			}else{
				// When everything is granted, it goes straight to the voice-signature screen, but
				// only if isClickAudio is set.
				if(isClickAudio){
					routerService.routeToPath(this,"ui/voice/signature")
				}
			}
		}else{
			if(isClickAudio){
				routerService.routeToPath(this,"ui/voice/signature")
			}
		}
	}

	override fun onRequestPermissionsResult(
			requestCode: Int,
			permissions: Array<out String>,
			grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Every result for request code 0 opens the explanation popup, whatever was granted.
		// Confirming it opens the app's settings screen.
		if(requestCode == 0){
			XPopup.Builder(this).asCustom(PermissionDisabledPopup(this, "为了保证你语音签名，需要授权允许录音权限。", {
				if(it){
					PermissionManagerUtil.GoToEditSetting(this)
				}
			})).show()
		}
	}

	override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
	}

	override fun createPortalMenu() {

	}

	override fun showTitle(name: String) {
	}

	override fun onPortletMenuItemClick(
			item: MenuItem,
			portletCode: String,
			clickPortalMenu: PortalMenuItem
	) {
	}

	companion object {
		private val logger: Logger = Logger.getLogger(PersonalDetailActivity::class.java)
	}

}
