/*
 * Centered form popup that gathers a text reason and gallery pictures and hands both to callback.
 * mediaList is the one list shared by the grid adapter and the picker. Deleting a tile removes
 * from it, the picker replaces its contents in place, and submit passes a snapshot to the
 * callback.
 */
package com.velrilia.ll.view.popup

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.velrilia.ll.R
import com.velrilia.ll.adapter.MomentPostAdapter
import imageloader.ImageLoader2

/**
 * A reason with up to MAX_IMAGES compressed pictures. Submit reports true with both, cancel reports
 * false with an empty reason and no pictures; either closes the popup. Checking the input is left
 * to the caller.
 */
class UploadPopup(
    context: Context,
    val title: String,
    val callback: (Boolean, String, List<LocalMedia>) -> Unit
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var et_content: EditText
    private lateinit var rv_media: RecyclerView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_submit: TextView

    /**
     * The adapter receives this same list object, so changes made here show in the grid after a
     * notify call.
     */
    private val mediaList = mutableListOf<LocalMedia>()

    /**
     * Built on first access, which is initView setting the RecyclerView adapter; the picker
     * callback then reuses the same instance.
     */
    private val mediaAdapter by lazy {
        MomentPostAdapter(context, mediaList).apply {
            setItemClickListener(object : MomentPostAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, media: LocalMedia) {
                }

                override fun onItemDelete(position: Int, media: LocalMedia) {
                    // position comes from the adapter, so it indexes this same list; the whole
                    // grid is then redrawn.
                    mediaList.removeAt(position)
                    notifyDataSetChanged()
                }

                override fun onPlusMedia() {
                    pickImages()
                }
            })
        }
    }

    private fun initView() {
        tv_title = findViewById(R.id.tv_title)
        et_content = findViewById(R.id.et_content)
        rv_media = findViewById(R.id.rv_media)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_submit = findViewById(R.id.tv_submit)

        tv_title.text = title
        // Pictures are laid out three to a row.
        rv_media.layoutManager = GridLayoutManager(context, 3)
        rv_media.adapter = mediaAdapter

        tv_submit.setOnClickListener {
            // toList hands over a copy, so later edits to mediaList do not change what the
            // callback received.
            callback(true, et_content.text.toString().trim(), mediaList.toList())
            dismiss()
        }
        tv_cancel.setOnClickListener {
            callback(false, "", emptyList())
            dismiss()
        }
    }

    private fun pickImages() {
        // Requires an Activity context. The current pictures are passed as selectionData so they
        // show as already chosen, and images are compressed at quality 80 before they come back.
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(ImageLoader2.createImageEngine())
            .isWeChatStyle(true)
            .maxSelectNum(MAX_IMAGES)
            .selectionMode(PictureConfig.MULTIPLE)
            .selectionData(mediaList)
            .isCompress(true)
            .compressQuality(80)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>) {
                    // The picker was seeded with the current pictures, so its result replaces them.
                    mediaList.clear()
                    // take caps the list even if the picker returns more, e.g. five results keep
                    // the first three.
                    mediaList.addAll(result.take(MAX_IMAGES))
                    mediaAdapter.notifyDataSetChanged()
                }

                override fun onCancel() {
                }
            })
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getMaxWidth(): Int {
        // 90% of the app width, e.g. 1080 px gives 972.
        return (XPopupUtils.getAppWidth(context) * 0.9f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_upload
    }

    companion object {
        const val MAX_IMAGES = 3
    }
}
