/*
 * Lets the user write a moment with up to nine picked photos or one video, then passes the trimmed
 * text and the picked media to the injected presenter. mediaList is the single list the grid
 * adapter shows: the picker callback replaces its contents and the delete callback removes from
 * it. Submission goes through postPresenter, which reports back through onUploadMoment, onZipping,
 * onZippingComplete and uploadComplete to drive the loading popups and the post button. The
 * presenter is attached in onCreate and detached in onDestroy.
 */
package com.velrilia.ll.view.activity.moment

import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.MomentPostAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.impl.LoadingPopupView
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.presenter.IMomentPostPresenter
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.view.IMomentPostActivity
import java.io.IOException
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_post_moment")
open class MomentPostActivity : CommonActivity(), IMomentPostActivity {
    companion object {
        private val logger = Logger.getLogger(MomentPostActivity::class.java)
    }

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "et_moment")
    lateinit var et_moment: EditText

    @ViewById(resName = "tv_post")
    lateinit var tv_post: TextView

    @ViewById(resName = "cb_plaza")
    lateinit var cb_plaza: CheckBox

    @ViewById(resName = "rv_moment")
    lateinit var rv_moment: RecyclerView

    @ViewById(resName = "tv_edit_num")
    lateinit var tv_edit_num: TextView

    /**
     * This is the same list object handed to the adapter and to the picker's selectionData. Change
     * its contents in place and then notify the adapter, because assigning a new list would leave
     * the adapter showing the old one.
     */
    private val mediaList by lazy { mutableListOf<LocalMedia>() }


    @Inject
    lateinit var postPresenter: IMomentPostPresenter

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * The adapter is built lazily the first time initView assigns it to the RecyclerView, so the
     * listener is wired before any item can be clicked.
     */
    private val momentAdapter by lazy {
        MomentPostAdapter(
            this,
            mediaList
        ).apply {
            setItemClickListener(object : MomentPostAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, media: LocalMedia) {

                }

                override fun onPlusMedia() {
                    // Preselecting mediaList means reopening the picker starts from the current
                    // selection. Its result then replaces the whole list instead of being appended
                    // to it.
                    PictureSelector.create(this@MomentPostActivity)
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(ImageLoader2.createImageEngine())
                        .isWeChatStyle(true)
                        .maxSelectNum(9)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isMultipleSkipCrop(true) //多图裁剪
                        .freeStyleCropEnabled(true) //裁剪框可以拖拽
                        .isPreviewImage(true) //是否可以预览图片
                        .rotateEnabled(false) // 裁剪页面是否可旋转图片
                        .selectionData(mediaList)
                        .compressQuality(80)
                        .isCompress(true)
                        .renameCropFileName(System.currentTimeMillis().toString() + ".jpg")
                        .maxVideoSelectNum(1)
                        .videoMaxSecond(15)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                logger.info(result)
                                // Every picked item is probed, and the whole selection is
                                // rejected if any of them is HEVC; an empty result would throw on
                                // it[0].
                                result.let { it ->
                                    val video = it[0]

                                    val mVideoPath = video.realPath
                                    val fileType = getVideoType(mVideoPath)
                                    // HEVC videos are rejected
                                    if (fileType.contains("hevc") || it.any { media -> getVideoType(media.realPath).contains("hevc") }) {
                                        showToastLong("此视频格式不能上传")
                                    } else {
                                        // clear then addAll keeps the adapter's list reference
                                        // unchanged.
                                        mediaList.apply {
                                            clear()
                                            addAll(it)
                                        }
                                        notifyDataSetChanged()
                                        isHighlight()

                                    }


                                }
                            }

                            override fun onCancel() {
                            }

                        })
                }

                override fun onItemDelete(position: Int, media: LocalMedia) {
                    // A full refresh is used because removing one item shifts the position of
                    // every later item.
                    mediaList.removeAt(position)
                    notifyDataSetChanged()
                }
            })
        }
    }


    @AfterViews
    fun initView() {
        ll_back.setOnClickListener { finish() }
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "发布动态"
        val manager = GridLayoutManager(this, 3)
        rv_moment.layoutManager = manager
        rv_moment.adapter = momentAdapter
        // 6.div(2) evaluates to 3, which matches the three spans of the GridLayoutManager. The
        // gaps are 8dp between items, with no outer edge spacing.
        rv_moment.addItemDecoration(
            GridSpacingItemDecoration(
                //每行3列
                6.div(2),
                //间距（距离顶部和每一项item的边间隙）
                DensityUtils.dp2px(8f),
                //是否包含边间隙
                false
            )
        )
        et_moment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // This only displays the count. For example, typing "hello" shows "5/500". Nothing
            // here stops input past 500 characters.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    tv_edit_num.text = "${s?.length}/500"
                } else {
                    tv_edit_num.text = "0/500"
                }
            }
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postPresenter must already be injected by this point. Reading an unset lateinit property
        // throws.
        postPresenter.onCreate(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        postPresenter.onDestroy(this)
    }

    /**
     * The same handler serves three button ids, whichever of them the layout contains.
     */
    @Click(resName = ["bt_confirm", "tv_post", "tv_publish"])
    fun onSubmit() {
        // Empty text is allowed. The only requirement checked here is at least one media item.
        val content = et_moment.text.trim()

        if (mediaList.size == 0) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0)
                .show("请选择照片或视频")
            return
        }
        postPresenter.postMoment(this, content, mediaList, true)
    }

    override fun onUploadMoment() {
        startLoading()
        // Blocks repeated taps on tv_post until uploadComplete makes it clickable again.
        tv_post.isClickable = false
    }

    /**
     * On success the caller receives RESULT_OK and this screen closes. On failure the screen stays
     * open with its text and media intact, and the presenter's message is shown.
     */
    override fun uploadComplete(success: Boolean, message: String) {
        stopLoading()
        tv_post.isClickable = true
        if (success) {

            setResult(RESULT_OK)
            finish()
        } else {
            showToast(message)
        }
    }

    @Click(resName = ["bt_cancel"])
    fun onCancel() {
        // Closes without calling setResult, so the caller gets the default canceled result. The
        // back arrow does the same.
        finish()
    }

    private fun isHighlight() {
    }


    /**
     * Returns the MIME string of track 0, or "" when the path is null or blank or when no track is
     * found. If setDataSource throws IOException, it is only printed and the track check still
     * runs.
     */
    private fun getVideoType(videoPath: String?): String {
        if (videoPath == null || videoPath.isNullOrBlank()) return ""
        var format = ""
        val retriever = MediaExtractor()
        try {
            retriever.setDataSource(videoPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        if (retriever.trackCount > 0) {
            val mediaFormat: MediaFormat = retriever.getTrackFormat(0)
            format = mediaFormat.getString(MediaFormat.KEY_MIME).toString()
        }
        return format
    }

    /**
     * Back presses, outside touches and dragging cannot dismiss this popup, so it stays until the
     * presenter calls onZippingComplete.
     */
    private val zipping: LoadingPopupView by lazy {
        XPopup.Builder(this).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false).asLoading("正在压缩视频..")
    }

    override fun onZipping() {
        zipping.show()

    }

    override fun onZippingComplete() {

        zipping.dismiss()
    }


}
