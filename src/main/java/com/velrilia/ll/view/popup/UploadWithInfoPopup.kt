/*
 * Centered report form whose callback receives a status, then either a message or the content,
 * then the picked screenshots and the contact name and phone. mediaList is shared with the grid
 * adapter: tile deletion removes from it, the picker replaces its contents, and each callback gets
 * a copy. Submit checks the content before the screenshots and closes only when both are present.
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
 * Report form: content, screenshots, and an optional name and phone for contact. Submit reports
 * true with all of them and closes. Missing content or screenshots report false with the message
 * to show and keep the popup open; cancel reports false with an empty message and closes.
 */
class UploadWithInfoPopup(
    context: Context,
    val title: String,
    val callback: (Boolean, String, List<LocalMedia>, String, String) -> Unit
) : CenterPopupView(context) {

    private lateinit var tv_title: TextView
    private lateinit var et_content: EditText
    private lateinit var rv_media: RecyclerView
    private lateinit var et_call: EditText
    private lateinit var et_phone: EditText
    private lateinit var tv_cancel: TextView
    private lateinit var tv_submit: TextView

    /**
     * Same list object the adapter displays; it is only changed in place, each change followed by
     * a notify call.
     */
    private val mediaList = mutableListOf<LocalMedia>()

    private val mediaAdapter by lazy {
        MomentPostAdapter(context, mediaList).apply {
            setItemClickListener(object : MomentPostAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, media: LocalMedia) {
                }

                // position indexes mediaList because the adapter renders that list.
                override fun onItemDelete(position: Int, media: LocalMedia) {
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
        et_call = findViewById(R.id.et_call)
        et_phone = findViewById(R.id.et_phone)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_submit = findViewById(R.id.tv_submit)

        tv_title.text = title
        // The hint reuses the title in the same text that is sent back when content is missing.
        et_content.hint = "请输入$title"
        rv_media.layoutManager = GridLayoutManager(context, 3)
        rv_media.adapter = mediaAdapter

        tv_submit.setOnClickListener {
            // All three fields are trimmed, so input of only spaces counts as empty; name and
            // phone are never checked and may be empty.
            val content = et_content.text.toString().trim()
            val call = et_call.text.toString().trim()
            val phone = et_phone.text.toString().trim()
            // The order decides the message: with empty content and no screenshots, only the
            // content message is reported.
            when {
                // A false result still carries the current screenshots and contact fields, and the
                // popup stays open so the user can correct the form.
                content.isEmpty() -> callback(false, "请输入$title", mediaList.toList(), call, phone)
                // The report is sent once every screenshot is uploaded, so at least one is needed.
                mediaList.isEmpty() -> callback(false, "请上传截图", mediaList.toList(), call, phone)
                else -> {
                    callback(true, content, mediaList.toList(), call, phone)
                    dismiss()
                }
            }
        }
        tv_cancel.setOnClickListener {
            // Cancel reports an empty message, which lets the caller tell it apart from a failed
            // check.
            callback(false, "", emptyList(), "", "")
            dismiss()
        }
    }

    private fun pickImages() {
        // Requires an Activity context; the current screenshots are preselected, and results come
        // back compressed at quality 80.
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
                    mediaList.clear()
                    // Keeps at most MAX_IMAGES, e.g. four results keep the first three.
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
        return R.layout.popup_upload_with_info
    }

    companion object {
        const val MAX_IMAGES = 3
    }
}
