/*
 * Shows a two-column grid of album covers for the user given by the targetId extra, and lets that
 * user add, delete, preview and edit covers. On start, the view is registered with albumPresenter
 * and getAlbum(targetId) is requested. onAlbumUpdate and onUploadError are the callbacks that
 * refill or release the screen. albumList is handed to CoverAdapter, and each change to it is
 * followed by notifyDataSetChanged. The adapter's listener removes covers locally and asks for
 * server deletion, opens a full-screen preview, or picks one cropped image and sends the list
 * through updateAlbum.
 */
package com.velrilia.ll.view.activity.common

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrilia.ll.adapter.CoverAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.MyGridLayoutManager
import com.pridedex.interfaces.entities.CoverEntity
import com.pridedex.interfaces.presenter.IAlbumPresenter
import com.pridedex.interfaces.view.IAlbumActivity
import imageloader.ImageLoader2
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_album")
open class AlbumActivity : CommonActivity(), IAlbumActivity {

    @ViewById(resName = "rv_album")
    lateinit var rv_album: RecyclerView
    @ViewById(resName = "bt_upload")
    lateinit var bt_upload: TextView

    @Inject
    lateinit var albumPresenter: IAlbumPresenter

    private var isEdit = false

    /**
     * Handed to CoverAdapter at construction; onAlbumUpdate replaces its contents wholesale.
     */
    internal val albumList: MutableList<CoverEntity> by lazy { mutableListOf<CoverEntity>() }

    /**
     * Entries are matched to covers by realPath equal to the cover's localPath when a cover is
     * deleted.
     */
    internal val mediaList: MutableList<LocalMedia> by lazy { mutableListOf<LocalMedia>() }

    /**
     * Rebuilt from albumList on every preview click, so its indexes line up with adapter
     * positions.
     */
    internal val lists by lazy { mutableListOf<MomentViewInfo>() }

    /**
     * Read lazily on first use in initView; a missing extra makes the !! throw at that point.
     */
    private val targetId : String by lazy {
        intent.getStringExtra("targetId")!!
    }

    @ViewById(resName = "tv_tishi")
    lateinit var tv_tishi: TextView

    /**
     * Defaults to 0 when absent; only the value 1 shows the edit button and hint in onAlbumUpdate.
     */
    private val userType : Int by lazy {
        intent.getIntExtra("userType",0)
    }

    private val adapter : CoverAdapter by lazy {
        CoverAdapter(this, albumList).apply {
            setItemClickListener(object : CoverAdapter.OnItemClickListener {
                // The row is removed from albumList before the grid refreshes, so position must
                // still be valid for the current list.
                override fun onDeleteMedia(position: Int, cover: CoverEntity) {
                    albumList.removeAt(position)
                    cover.localPath?.let {path ->
                        val select = mediaList.find { media ->
                            media.realPath == path
                        }
                        select?.let {
                            mediaList.remove(it)
                        }
                    }
                    notifyDataSetChanged()
                    // A null or blank albumId skips the server call, so such a cover disappears
                    // only locally.
                    cover.albumId?.takeIf { !it.isNullOrBlank() }?.let {
                        albumPresenter.deleteAlbum(it)
                    }
                }

                override fun onItemClick(position: Int, cover: CoverEntity) {
                    lists.clear()
                    albumList.forEach {
                        // One entry per cover in list order, so setCurrentIndex(position) opens
                        // the tapped cover.
                        lists.add(MomentViewInfo(it.signUrl))
                    }
                    com.previewlibrary.GPreviewBuilder.from(this@AlbumActivity).setData(lists)
                        .setCurrentIndex(position).setSingleFling(true).setDrag(false)
                        .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Number).start()
                }

                override fun onPlusMedia() {
                    // For example, 5 covers and 2 media give 20 - 5 + 2 = 17.
                    val i = 20 - albumList.size + mediaList.size
                    PictureSelector.create(this@AlbumActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(ImageLoader2.createEngine())
                        .isWeChatStyle(true)
                        .maxSelectNum(i)
                        .selectionMode(PictureConfig.SINGLE)
                        .isSingleDirectReturn(true)
                        .isEnableCrop(true)
                        .isOriginalImageControl(false)
                        .isMultipleSkipCrop(true)
                        .freeStyleCropEnabled(true)
                        .isPreviewImage(true)
                        .rotateEnabled(false)
                        .compressQuality(80)
                        .isCompress(true)
                        .renameCropFileName("${System.currentTimeMillis()}.jpg")
                        .maxVideoSelectNum(1)
                        .videoMaxSecond(15)
                        .withAspectRatio(1, 1)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            // Only the first result is used: albumList is cleared and refilled
                            // with a single cover built from its compressed path.
                            override fun onResult(result: MutableList<LocalMedia>) {
                                logger.info(result)
                                if (result.isNotEmpty()) {
                                    bt_upload.visibility = View.VISIBLE
                                    albumList.clear()
                                    val media = result[0]
                                    // A null first item or null compressPath returns here, after
                                    // albumList has already been cleared, and nothing is uploaded.
                                    val path = media?.compressPath ?: return
                                    val entity = CoverEntity(null, null, null, path, 1, false, false)
                                    albumList.add(entity)
                                    // The loading state started here ends in onAlbumUpdate or
                                    // onUploadError.
                                    startLoading()
                                    albumPresenter.updateAlbum(albumList)
                                }
                            }

                            override fun onCancel() {
                            }

                        })
                }

                override fun onConfirm() {
                    // Sends the current list as is, without starting the loading state.
                    albumPresenter.updateAlbum(albumList)
                }
            })
        }
    }

    /**
     * Runs after the views are bound; setting the adapter is what first builds it and its click
     * listener.
     */
    @AfterViews
    fun initView() {
        createCenterTitle("我的相册")
        val manager = MyGridLayoutManager(this, 2)
        rv_album.layoutManager = manager
        rv_album.adapter = adapter

        // The result comes back through onAlbumUpdate or onUploadError.
        albumPresenter.getAlbum(targetId)
    }

    /**
     * Resets the adapter to non-editing and chooses the controls from userType. isEdit is cleared
     * only in the userType 1 branch.
     */
    override fun onAlbumUpdate(coverList: List<CoverEntity>) {
        albumList.clear()
        mediaList.clear()
        albumList.addAll(coverList)
        if (userType == 1) {
            isEdit = false
            adapter.isEditing = false
            bt_upload.text = "编辑相册"
            bt_upload.visibility = View.VISIBLE
            tv_tishi.visibility =  View.VISIBLE
        }else{
            adapter.isEditing = false
            bt_upload.visibility = View.GONE
            tv_tishi.visibility =  View.GONE
        }
        adapter.notifyDataSetChanged()
        stopLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is used right after super.onCreate, so injection must already be done by
        // this point.
        albumPresenter.onCreate(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches this view from the presenter so that later callbacks are not aimed at a
        // destroyed activity.
        albumPresenter.onDestroy(this)
    }

    @Click(resName = ["bt_upload"])
    fun onUpload() {
        if (isEdit) {
            isEdit = false
            bt_upload.text = "编辑相册"
            adapter.isEditing = false
        } else {
            isEdit = true
            bt_upload.text = "完成编辑"
            adapter.isEditing = true
        }
        adapter.notifyDataSetChanged()
    }

    override fun onUploadError(message : String) {
        // Clears the loading state that was started before updateAlbum.
        stopLoading()
        showToast(message)
    }

    companion object {
        /**
         * Shared by every instance; it logs the picker results.
         */
        private val logger : Logger = Logger.getLogger(AlbumActivity::class.java)
    }
}
