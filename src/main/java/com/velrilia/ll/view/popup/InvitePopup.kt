/*
 * Shows a full-screen invitation poster and saves it to the photo album. The qrcode string is
 * encoded into a 300 by 300 QR bitmap, type picks one of three poster layouts, and Glide loads the
 * bitmap into that layout's image view. One second later the popup's handler captures rl_view as a
 * bitmap, saves it as a JPEG and shows a long toast. Tapping any of the three layouts reports
 * false to the callback and dismisses. All of this starts from onCreate through initView, after
 * the layout has been inflated.
 */
package com.velrilia.ll.view.popup

import app.callback.ResultCallback
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.pridedex.base.widget.transform.GlideRoundTransform
import io.rong.callkit.R
import java.util.HashMap

@SuppressLint("NotifyDataSetChanged", "SetTextI18n", "ViewConstructor", "NonConstantResourceId")
class InvitePopup(
    context: Context,
    val title: String,
    val qrcode: String,
    val type: Int,
    val callback: ResultCallback<Boolean>//点击关闭
) : CenterPopupView(context) {

    private lateinit var rl_view: RelativeLayout
    private lateinit var rl_view1: RelativeLayout
    private lateinit var rl_view2: RelativeLayout
    private lateinit var rl_view3: RelativeLayout
    private lateinit var iv_invite1_qrcode: ImageView
    private lateinit var iv_invite2_qrcode: ImageView
    private lateinit var iv_invite3_qrcode: ImageView
    /**
     * Returns null when the ZXing encoder throws WriterException; otherwise returns a width by
     * height bitmap with one pixel per matrix cell.
     */
    private fun generateBitmap(content: String, width: Int, height: Int): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        val encode_hits_map = HashMap<EncodeHintType, Any?>().apply {
            // The UTF-8 character set hint makes non-ASCII content encode as UTF-8 bytes instead
            // of the writer's default charset.
            put(EncodeHintType.CHARACTER_SET, "utf-8")
        }
        try {
            val encode = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, encode_hits_map)
            // The pixel array is row-major, so cell (x, y) maps to y * width + x; for example x =
            // 5, y = 2 with width 300 gives index 605.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Set cells become 0, which is black, and unset cells become -1, which is
                    // 0xFFFFFFFF, or white.
                    if (encode.get(x, y)) pixels[y * width + x] = 0
                    else pixels[y * width + x] = (-0x1).toInt()
                }
            }
            // The stride equals width because each row follows the previous one with no padding;
            // RGB_565 stores no alpha channel.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    private fun initView() {
        rl_view = findViewById(R.id.rl_view)
        rl_view1 = findViewById(R.id.rl_view_1)
        rl_view2 = findViewById(R.id.rl_view_2)
        rl_view3 = findViewById(R.id.rl_view_3)
        iv_invite1_qrcode = findViewById(R.id.iv_invite1_qrcode)
        iv_invite2_qrcode = findViewById(R.id.iv_invite2_qrcode)
        iv_invite3_qrcode = findViewById(R.id.iv_invite3_qrcode)
        // All three layouts behave the same: each reports false and closes the popup.
        rl_view1.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        rl_view2.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        rl_view3.setOnClickListener {
            callback.onCallback(false)
            dismiss()
        }
        // The size is a fixed 300 by 300 pixels, whatever the size of the target view.
        val generateBitmap = generateBitmap(qrcode, 300, 300)
        // Only 1 and 2 select their own layouts; any other value, including 0 or negatives, falls
        // through to the third layout.
        when (type) {
            1 -> {
                rl_view1.visibility = View.VISIBLE
                // Passes a corner radius of 10 to GlideRoundTransform; the load runs
                // asynchronously and fills the image view later.
                Glide.with(context).load(generateBitmap).transform(GlideRoundTransform(context, 10)).into(
                    iv_invite1_qrcode
                )
            }
            2 -> {
                rl_view2.visibility = View.VISIBLE
                Glide.with(context).load(generateBitmap).transform(GlideRoundTransform(context, 10)).into(
                    iv_invite2_qrcode
                )
            }
            else -> {
                rl_view3.visibility = View.VISIBLE
                Glide.with(context).load(generateBitmap).transform(GlideRoundTransform(context, 10)).into(
                    iv_invite3_qrcode
                )
            }
        }
        // The one-second delay gives the asynchronous image load and layout time to finish before
        // the capture; capturing earlier could save an empty QR area.
        handler.postDelayed({
            // Captures rl_view exactly as it is drawn at that moment.
            val bitmap = ImageUtils.view2Bitmap(rl_view)
            // The true argument lets the utility recycle the captured bitmap after saving it.
            ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, true)
            ToastUtils.showLong("海报保存成功")
        }, 1000)
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite
    }

    //返回自定义弹窗的宽度
    override fun getMaxWidth(): Int {
        // The dialog uses the full app width, and getPopupHeight below uses the full screen
        // height, so it covers the screen.
        return XPopupUtils.getAppWidth(context)
    }

    //返回自定义弹窗的高度
    override fun getPopupHeight(): Int {
        return XPopupUtils.getScreenHeight(context)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
