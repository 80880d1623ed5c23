/*
 * Lists a user's short videos in a two-column grid and lets the user pick a gallery video of 5 to
 * 15 seconds to upload. The upload is a chain of presenter callbacks. selectVideo stores the
 * video's fields and saves a JPEG frame as the cover. The presenter uploads that cover,
 * onImageUploadComplete starts the video upload, onVideoUploadComplete submits both object keys
 * with the duration, and onUploadComplete ends the loading state. The private fields carry state
 * from one callback to the next, so each step relies on earlier steps having filled them. The list
 * reloads on every resume and on pull-to-refresh, and load-more extends it.
 */
package com.velrilia.ll.view.activity.mine

import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.velrilia.ll.view.popup.SimplePopup
import com.velrilia.ll.adapter.ShortVideoAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.MyGridLayoutManager
import com.pridedex.interfaces.base.IConfigManager
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.ShortVideoEntity
import com.pridedex.interfaces.presenter.IShortVideoPresenter
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.view.IShortVideoActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.rong.imkit.picture.decoration.GridSpacingItemDecoration
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 * 短视频列表 活动页面
 */
@EActivity(resName = "activity_short_video")
open class ShortVideoActivity : PortalActivity(), IShortVideoActivity {

    /**
     * Items of the upload-source menu; the menu's click handler acts only on index 0, which opens
     * the gallery picker.
     */
    var uploadName = arrayOf("从相册上传")

    /**
     * Size of the chosen video as reported by the picker, set in selectVideo and passed to the
     * video upload.
     */
    private var videoSize: Long = 0

    /**
     * Length of the chosen video in milliseconds, kept until the final submit in
     * onVideoUploadComplete.
     */
    private var videoDuration: Long = 0

    /**
     * Storage keys returned by the cover and video uploads; the cover key is set first, and both
     * are sent together once the video key arrives.
     */
    private var coverObjectKey: String = ""
    private var videoObjectKey: String = ""

    /**
     * Name and local path of the chosen video, set before the cover upload starts and read only
     * when the video upload begins.
     */
    private var videoFileName: String = ""
    private var videoPath: String = ""

    /**
     * Must be injected before onCreate uses it; it takes this activity as its view and reports
     * back through the overridden callbacks below.
     */
    @Inject
    lateinit var shortVideoPresenter: IShortVideoPresenter

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var configService: IConfigManager

    /*******************************以下为跳转参数***************************************/

    private val targetId by lazy {
        // Falls back to an empty string when no targetId extra is passed; the same value feeds
        // list requests and the play route.
        intent.getStringExtra("targetId") ?: ""
    }

    /*******************************以下为界面控件***************************************/
    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "iv_title_right")
    lateinit var iv_title_right: ImageView

    @ViewById(resName = "srl_short_video")
    lateinit var srl_short_video: SmartRefreshLayout

    @ViewById(resName = "rv_short_video")
    lateinit var rv_short_video: RecyclerView

    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView

    @ViewById(resName = "iv_cover")
    lateinit var iv_cover: ImageView

    /*******************************以下为普通变量***************************************/
    private val shortVideoList by lazy {
        // Backing list shared with the adapter by reference, so it is changed in place and never
        // replaced.
        mutableListOf<ShortVideoEntity.ShortVideo>()
    }

    /**
     * Built on first access; its click listener routes delete, edit, play and upload actions from
     * grid items into this activity.
     */
    private val adapter by lazy {
        ShortVideoAdapter(this, shortVideoList).apply {
            setItemClickListener(object : ShortVideoAdapter.OnItemClickListener {
                override fun onDelete(position: Int, bean: ShortVideoEntity.ShortVideo) {

                    // Shows a confirmation popup; the presenter is asked to delete the item only
                    // when the popup's callback passes true.
                    XPopup.Builder(this@ShortVideoActivity)
                        .setCustomView(
                            SimplePopup(
                                this@ShortVideoActivity,
                                "视频删除",
                                "你的视频一旦删除，无法找回。",
                                "确定",
                                "取消"
                            ) {
                                if (it) {
                                    shortVideoPresenter.deleteShortVideo(bean.id)
                                }
                            }
                        )
                        .show()
                }

                override fun onEdit(position: Int, bean: ShortVideoEntity.ShortVideo) {
                    // Edit and finish both go through setEdit with the item position, true here
                    // and false in onFinish.
                    setEdit(true, position)
                }

                override fun onItemClick(position: Int, bean: ShortVideoEntity.ShortVideo) {
                    // Taps on items without a URL are ignored; otherwise the play route gets the
                    // URL, the video id, targetId and isDetail set to 1.
                    if (!bean.url.isNullOrBlank()) {
                        routerService.routeToPath(
                            this@ShortVideoActivity, "ui/video/play", mapOf(
                                "url" to bean.url,
                                "targetId" to targetId,
                                "videoId" to bean.id,
                                "isDetail" to 1
                            )
                        )
                    }
                }

                override fun onUploadVideo() {
                    // Shows the single-entry source menu; any position other than 0 does nothing.
                    XPopup.Builder(this@ShortVideoActivity)
                        .setItems("", uploadName) { position, text ->
                            when (position) {
                                0 -> {
                                    selectVideo()
                                }
                            }
                        }
                        .show()
                }

                override fun onFinish(position: Int, bean: ShortVideoEntity.ShortVideo) {
                    setEdit(false, position)
                }

            })
        }
    }

    /**
     * Opens the gallery limited to one video. On a result, the first item's duration in
     * milliseconds must fall within 5000 to 15000: 4200 shows the too-short toast, 16000 shows the
     * too-long toast, and 9000 proceeds. For an accepted video, the fields are stored, a frame is
     * loaded as a bitmap and saved as a JPEG, and only then does the upload chain start.
     * Cancelling the picker does nothing.
     */
    internal fun selectVideo() {
        // 从相册
        PictureSelector.create(this@ShortVideoActivity)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(ImageLoader2.createEngine())
            .isWeChatStyle(true)
            .maxSelectNum(1)
            .selectionMode(PictureConfig.MULTIPLE)
            .isEnableCrop(false)
            .freeStyleCropEnabled(true)
            .isCompress(true)
            .maxVideoSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                @SuppressLint("CheckResult")

                override fun onResult(result: MutableList<LocalMedia?>) {
                    // An empty result is ignored, with no toast and no upload.
                    if (result.isNotEmpty()) {
                        val media = result[0]!!
                        if (media.duration < 5 * 1000) {
                            this@ShortVideoActivity.showToastLong("您的视频时长少于5秒，请重新上传")
                        } else if (media.duration > 15 * 1000) {
                            this@ShortVideoActivity.showToastLong("您的视频时长超过了15秒，请重新上传")
                        } else {
                            // Stored here because later presenter callbacks need these values
                            // after this picker callback has returned.
                            videoSize = media.size
                            videoPath = media.realPath
                            videoDuration = media.duration
                            videoFileName = media.fileName
                            // Loads a bitmap from the video's real path to serve as the cover; if
                            // it comes back null or the load fails, no upload starts.
                            ImageLoader2.loadBitmap(this@ShortVideoActivity, media.realPath, 200L,
                                    object : ImageLoader2.ResourceCallback {
                                        override fun onResourceReady(bitmap: Bitmap?) {
                                            if (bitmap != null) {
                                                // The current time in milliseconds gives each cover
                                                // file in the crop cache folder a name that differs
                                                // from earlier ones.
                                                val path =
                                                    "${configService.cropCachePath()}vCover${System.currentTimeMillis()}.jpg"
                                                // Saves at JPEG quality 80; if the save fails,
                                                // nothing is uploaded and no loading state is shown.
                                                if (ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, 80)) {
                                                    startLoading("正在上传视频")
                                                    // First step of the chain; the presenter answers
                                                    // through onImageUploadComplete.
                                                    shortVideoPresenter.uploadPhoto(path)
                                                }

                                            }
                                        }

                                        override fun onLoadFailed() {

                                        }
                                    })
                        }

                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Runs after the annotated views are bound, so the view fields are usable here but not yet in
     * onCreate.
     */
    @AfterViews
    fun initView() {
        ll_back.setOnClickListener {
            finish()
        }

        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "短视频"

        iv_title_right.visibility = View.VISIBLE
        iv_title_right.setImageResource(io.rong.callkit.R.mipmap.ic_question)
        iv_title_right.setOnClickListener {
            // Ignores taps that come too quickly after a previous one, so repeated taps do not
            // stack popups.
            if (AppUtils.isRapidClick()) return@setOnClickListener
            XPopup.Builder(this)
                .setMessage("温馨提示",
                    "1、你可以上传你的短视频，短视频将展示在个人主页、男用户首页、视频通话提醒页等。\n" +
                            "\n" +
                            "2、短视频需要审核，请勿上传成人视频、色情暗示等违反平台用户公约的内容。\n" +
                            "\n" +
                            "3、短视频内容以展示个人魅力，个人风采为主，可在其他短视频平台拍摄剪辑后再上传至本平台。\n" +
                            "\n" +
                            "4、为保障个人隐私信息，上传的视频请勿带有其它平台水印或可能会泄露个人隐私的信息。",
                    "", "我知道了", null, null, true).show()
        }

        /*******************************以下为短视频***************************************/

        val gridLayoutManager = MyGridLayoutManager(this@ShortVideoActivity, 2)
        rv_short_video.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    DensityUtils.dp2px(8f),
                    false
                )
            )
            layoutManager = gridLayoutManager
            // Qualified with the activity because inside apply a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@ShortVideoActivity.adapter
        }

        /*******************************以上为短视频***************************************/

        srl_short_video.apply {
            setOnRefreshListener {
                // Refresh replaces the list through onShortVideoResponse, while load-more appends
                // through onMoreShortVideoResponse.
                shortVideoPresenter.getShortVideo(targetId, "false")
            }

            setOnLoadMoreListener {
                shortVideoPresenter.getMoreShortVideo(targetId, "false")
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called after super.onCreate; the presenter is attached to this view here and detached
        // again in onDestroy.
        shortVideoPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        shortVideoPresenter.onDestroy(this)
    }

    override fun showTitle(name: String) {
    }

    override fun createPortalMenu() {
    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {
    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {
    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletItem: PortalMenuItem
    ) {
        // Only menu id 7 has an action, showing the same notice popup as the title-bar icon; other
        // ids are ignored.
        when (portletItem.menuId) {
            7 -> {
                if (AppUtils.isRapidClick()) return
                XPopup.Builder(this)
                    .setMessage("温馨提示",
                        "1、你可以上传你的短视频，短视频将展示在个人主页、男用户首页、视频通话提醒页等。\n" +
                                "\n" +
                                "2、短视频需要审核，请勿上传成人视频、色情暗示等违反平台用户公约的内容。\n" +
                                "\n" +
                                "3、短视频内容以展示个人魅力，个人风采为主，可在其他短视频平台拍摄剪辑后再上传至本平台。\n" +
                                "\n" +
                                "4、为保障个人隐私信息，上传的视频请勿带有其它平台水印或可能会泄露个人隐私的信息。",
                        "", "我知道了", null, null, true).show()
            }
        }
    }

    /***************************以下为短视频回调***************************************/

    override fun onZipping() {
        // 视频压缩中
    }

    /**
     * A failed compression ends the loading state; success needs no action here because the upload
     * callbacks continue the chain.
     */
    override fun onZippingComplete(success: Boolean) {
        // 视频压缩完成
        if (!success) {
            stopLoading()
        }
    }

    /**
     * On success the cover key is kept and the video upload starts with fields set in selectVideo;
     * on failure the loading indicator is removed and the chain stops.
     */
    override fun onImageUploadComplete(success: Boolean, objectKey: String, message: String) {
        if (success) {
            this@ShortVideoActivity.coverObjectKey = objectKey
            shortVideoPresenter.uploadShortVideo(this@ShortVideoActivity,
                videoPath, videoFileName, videoSize)
        } else {
            stopLoading()
        }

    }

    /**
     * On success the video key is stored and both keys are submitted with the duration; on failure
     * the loading indicator stops.
     */
    override fun onVideoUploadComplete(success: Boolean, objectKey: String, message: String) {
        if (success) {
            this@ShortVideoActivity.videoObjectKey = objectKey
            shortVideoPresenter.uploadCoverAndVideo(coverObjectKey, videoObjectKey, videoDuration)
        } else {
            stopLoading()
        }
    }

    /**
     * Final step: loading always stops and the presenter's message is shown, whether or not the
     * submit succeeded.
     */
    override fun onUploadComplete(success: Boolean, message: String) {
        stopLoading()
        showToastLong(message)
    }

    /**
     * Full reload: ends the refresh animation, clears the adapter's map, then replaces the shared
     * list's contents in place before redrawing.
     */
    override fun onShortVideoResponse(lists: MutableList<ShortVideoEntity.ShortVideo>) {
        srl_short_video.finishRefresh()
        adapter.clearMap()
        this@ShortVideoActivity.shortVideoList.clear()
        this@ShortVideoActivity.shortVideoList.addAll(lists)
        adapter.notifyDataSetChanged()
    }

    /**
     * Ends the load-more animation, then appends a page through the adapter.
     */
    override fun onMoreShortVideoResponse(lists: MutableList<ShortVideoEntity.ShortVideo>) {
        srl_short_video.finishLoadMore()
        adapter.addData(lists)
    }
    /****************************以上为短视频回调**************************************/

    override fun onResume() {
        // Reloads the first page on every resume, which covers both the first display and
        // returning from the player.
        super.onResume()
        // 每次回到页面都要刷新
        shortVideoPresenter.getShortVideo(targetId, "false")
    }

    companion object {
        private val logger: Logger = Logger.getLogger(ShortVideoActivity::class.java)
    }
}
