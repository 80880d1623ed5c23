/*
 * Shows the detail screen for one story, built entirely from intent extras: two avatars, the like
 * state, the text, the creation time, an optional photo grid and an optional video cover. After
 * the views are bound, initview reads the lazy extras and fills the screen. Tapping the like area
 * sends a JSON request through webApi; on success it switches the icon and posts the list position
 * on a LiveEventBus channel. Tapping a photo opens a numbered preview, and tapping the video
 * routes to a player with the URL and ids. The nested PagerAdapter sizes its container to the
 * image's aspect ratio, clamped to half to two-thirds of the usable screen height.
 */
package com.velrilia.ll.view.activity.home

import com.jeremyliao.liveeventbus.LiveEventBus
import imageloader.ImageLoader2
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.velrilia.ll.view.widget.PhotoPreviewsActivity
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.widget.MomentViewInfo
import com.pridedex.base.widget.transform.GlideRoundTransform
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.entities.StoryUpEntity
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.previewlibrary.GPreviewBuilder
import com.squareup.picasso.Picasso
import com.yc.video.ui.view.CustomPrepareView
import java.io.IOException
import java.text.SimpleDateFormat
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Response

@EActivity(resName = "activity_delisting_detial")
class DelistingDateDetialActivity : PortalActivity() , BGANinePhotoLayout.Delegate {

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "own_avatar")
    lateinit var own_avatar: ImageView
    @ViewById(resName = "iv_zan")
    lateinit var iv_zan: ImageView
    @ViewById(resName = "tv_createdAt")
    lateinit var tv_createdAt: TextView
    @ViewById(resName = "tv_content")
    lateinit var tv_content: TextView
    @ViewById(resName = "view_pager")
    lateinit var view_pager: ViewPager

    @ViewById(resName = "indicator")
    lateinit var indicator: CircleIndicator

    @ViewById(resName = "v_photo")
    lateinit var v_photo: View

    @ViewById(resName = "npl_media")
    lateinit var npl_media: BGANinePhotoLayout

    @ViewById(resName = "v_video")
    lateinit var v_video: View

    @ViewById(resName = "player_container")
    lateinit var playerContainer: FrameLayout

    @ViewById(resName = "prepare_view")
    lateinit var prepareView: CustomPrepareView

    @ViewById(resName = "linear_zans")
    lateinit var linear_zans: LinearLayout

    @ViewById(resName = "fl_photo")
    lateinit var fl_photo: FrameLayout

    @ViewById(resName = "other_avatar")
    lateinit var other_avatar: ImageView



    /**
     * Each extra is read once, on first use, which happens in initview or a click handler, after
     * the intent is available. A missing string extra becomes an empty string.
     */
    private val ids:String by lazy {
        intent.getStringExtra("id")?:""
    }

    private val storyInfo: String by lazy {
        intent.getStringExtra("story_info")?:""
    }
    private val userName:String by lazy {
        intent.getStringExtra("user_name")?:""
    }
    /**
     * Comma-separated image URLs, split in initview. An empty value hides the photo grid and its
     * frame.
     */
    private val storyPicture:String by lazy {
        intent.getStringExtra("story_picture")?:""
    }
    /**
     * The same value is both loaded as the cover image and passed to the player route as the
     * playback URL.
     */
    private val storyVideo:String by lazy {
        intent.getStringExtra("story_video")?:""
    }
    /**
     * Loaded into other_avatar, while headSculpture1 is loaded into own_avatar.
     */
    private val headSculpture:String by lazy {
        intent.getStringExtra("head_sculpture")?:""

    }
    private val userName1:String by lazy {
        intent.getStringExtra("user_name1")?:""
    }
    private val headSculpture1:String by lazy {
        intent.getStringExtra("head_sculpture1")?:""

    }
    private val createdAt:String by lazy {
        intent.getStringExtra("createdAt")?:""
    }
    /**
     * Defaults to false when the extra is absent. It only selects the initial like icon.
     */
    private val thumbsupnumber:Boolean by lazy {
        intent.getBooleanExtra("thumbs_up_number",false)
    }
    private val userId:String by lazy {
        intent.getStringExtra("user_id")?:""
    }
    /**
     * Kept as a string and never parsed. It is sent back unchanged on the event bus and in the
     * video route.
     */
    private val position:String by lazy {
        intent.getStringExtra("position")?:""
    }

    /**
     * These are lateinit, so they must be injected before initview runs or a like click happens.
     * Otherwise the first access throws.
     */
    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var webApi: WebApi

    @Inject
    lateinit var loginService: ILoginSupport

    /**
     * The PortalActivity hooks below are left empty, so tab counts, titles, menus and network
     * notices have no effect on this screen.
     */
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun showTitle(name: String) {

    }

    override fun createPortalMenu() {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }

    var selectList: List<String> = ArrayList()
    /**
     * Uses the default locale and 24-hour HH:mm. The literal characters in the pattern separate
     * the year, month and day.
     */
    private val sdfDate: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm")
    }
    /**
     * Reused across taps and cleared before each fill, so the preview only gets the grid that was
     * just tapped.
     */
    private val momentLists: MutableList<MomentViewInfo> by lazy {
        ArrayList<MomentViewInfo>()
    }
    /**
     * Only calls super. Binding happens later in initview, after view injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)

    }

    /**
     * Sends a like for the story as JSON {user_id, story_id} with token2 as the credential. The
     * call is asynchronous; Retrofit on Android delivers callbacks on the main thread, which lets
     * onResponse change views directly.
     */
    private fun getSpotFabulous(story_id: String) {
        val jsonMap: MutableMap<String, Any?> = HashMap()
        jsonMap["user_id"] = loginService.userId
        jsonMap["story_id"] = story_id
        val json = Gson().toJson(jsonMap)
        val requestBody =
            RequestBody.create(
                MediaType.parse("application/json; charset=UTF-8"),
                json
            )
        webApi.getStoryUp(loginService.token2, requestBody).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>
            ) {
                try {
                    // The body is read as a string once; body() is null for non-2xx responses, and
                    // then the response is ignored.
                    val string = response.body()?.string() ?: return
                    // A code of 0 marks success. Any other code shows the server's message and
                    // leaves the icon unchanged.
                    val entity = JSON.parseObject(string, StoryUpEntity::class.java)
                    entity.getData()
                    if (entity.getCode() == 0) {
                        showToast("\u70b9\u8d5e\u6210\u529f")
                        iv_zan.setImageResource(io.rong.callkit.R.mipmap.icon_zang_sel)
                        // Listeners on this channel receive the position string, so the list
                        // screen can mark that row as liked.
                        val channel = LiveEventBus.get<Any>("delisting_date_detial")
                        channel.post(position)    //传递一个要传的值
                    } else {
                        showToast(entity.getMessage())
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {

            }
        })
    }
    @AfterViews
    fun initview() {
        ll_back.setOnClickListener{
            finish()
        }
        // Rounds the corners with an 8 dp radius converted to pixels for the current screen
        // density.
        ImageLoader2.getInstance().loadImage(this,headSculpture,RoundedCorners(DensityUtils.dp2px(8.toFloat()) ), other_avatar)
        ImageLoader2.getInstance().loadImage(this,headSculpture1,RoundedCorners(DensityUtils.dp2px(8.toFloat())), own_avatar)
        if (thumbsupnumber == true) {
            iv_zan.setImageResource(io.rong.callkit.R.mipmap.icon_zang_sel)
        } else {
            iv_zan.setImageResource(io.rong.callkit.R.mipmap.icon_zangs)
        }
        tv_content.setText(storyInfo)


        // The parsed date is reformatted with sdfDate for display.
        val datatime = DensityUtils.parseDate(createdAt)
        tv_createdAt.setText(sdfDate.format(datatime))
        if (storyPicture != null && storyPicture != "") {

            // Splits on commas without trimming. For example, "a.jpg,b.jpg" gives two items, but
            // "a.jpg, b.jpg" keeps a leading space in the second item.
            val split = storyPicture.split(",")
            npl_media.setDelegate(this)
            // Copies the split result into an ArrayList, which is what setData receives.
            val list_photo: ArrayList<String> = ArrayList(split)
            npl_media.setData(list_photo)
            npl_media.setVisibility(View.VISIBLE)
            fl_photo.setVisibility(View.VISIBLE)

        } else {
            npl_media.setVisibility(View.GONE)
            fl_photo.setVisibility(View.GONE)
        }

        // The prepare view's cover ImageView, which receives the video value as its image source.
        val thumb = prepareView.thumb// 视频封面图片
        if (storyVideo != null && storyVideo != "") {
            ImageLoader2.getInstance().loadImage(this, storyVideo, GlideRoundTransform(this, 6), thumb)
            playerContainer.setVisibility(View.VISIBLE)
            v_video.setOnClickListener{
                // The receiving screen reads these keys by name, so they must stay spelled exactly
                // as shown.
                routerService.routeToPath(this,"ui/video/plays", mapOf(
                    "url" to storyVideo,
                    "targetId" to userId,
                    "videoId" to ids,
                    "listPositon" to position
                ))
            }
        } else {
            playerContainer.setVisibility(View.GONE)
        }
        linear_zans.setOnClickListener{
            // Sends the like for the story id from the intent. Repeated taps send repeated
            // requests.
            getSpotFabulous(ids)
        }
    }

    override fun onClickNinePhotoItem(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {
        // Only a tap on an image file opens the preview. Every grid entry is wrapped as a
        // MomentViewInfo, so the preview can be swiped across the whole grid.
        if (AppUtils.isImageFile(model)) {
            momentLists.clear()
            for (s in models!!) {

                val momentViewInfo = MomentViewInfo(s)

                momentLists.add(momentViewInfo)

            }

            // Fixed values for the preview screen: empty ids, not liked, and list position 0.
            val bundle = Bundle()
            bundle.putString("targetId", "")
            bundle.putString("photoId", "")
            bundle.putBoolean("hasLiked", false)
            bundle.putInt("listPositon", 0)

            // Opens at the tapped index with a numeric indicator and single-page flings, and
            // dragging is turned off.
            GPreviewBuilder.from(this).to(PhotoPreviewsActivity::class.java, bundle).setData(momentLists).setCurrentIndex(position)
                .setSingleFling(true).setDrag(false).setType(
                    GPreviewBuilder.IndicatorType.Number
                ).start()
        }
    }

    override fun onClickExpand(
        ninePhotoLayout: BGANinePhotoLayout?,
        view: View?,
        position: Int,
        model: String?,
        models: MutableList<String>?
    ) {

    }

    /**
     * Creates one CENTER_CROP ImageView per URL and resizes the pager container once each image
     * loads.
     */
    class ImagePagerAdapter(private val context: Context, private val imageUrls: List<String>) : PagerAdapter() {

        override fun getCount(): Int {
            return imageUrls.size
        }

        /**
         * The page key is the ImageView returned by instantiateItem, so identity comparison is
         * enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }
        /**
         * Looks up the system dimension by name and returns 0 when the platform does not define
         * it. getNavigationBarHeight does the same.
         */
        private fun getStatusBarHeight(): Int {
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        private fun getNavigationBarHeight(): Int {
            val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(context)

            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            // Picasso loads asynchronously, so the container's height is only set when onSuccess
            // runs. With several pages, the image whose load finishes last decides the height.
            Picasso.with(context)
                .load(imageUrls[position])
                .into(imageView, object : com.squareup.picasso.Callback {
                    override fun onSuccess() {
                        val imageHeight = imageView.drawable.intrinsicHeight
                        val imageWidth = imageView.drawable.intrinsicWidth
                        val imageRatio = imageWidth.toFloat() / imageHeight
                        val screenWidth = DisplayMetrics()
                        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                        windowManager.defaultDisplay.getMetrics(screenWidth)

                        val statusBarHeight = getStatusBarHeight()
                        val navigationBarHeight = getNavigationBarHeight()


                        // Example: heightPixels 2000, status bar 80 and navigation bar 120 leave
                        // 1800 usable, so max is 1200 and min is 900. A 1000x500 image has ratio
                        // 2, giving 1200/2 = 600, which is raised to 900. A 500x1000 image gives
                        // 2400, which is capped at 1200.
                        val maxHeight = 2 * (screenWidth.heightPixels - statusBarHeight - navigationBarHeight) / 3
                        val minHeight = (screenWidth.heightPixels - statusBarHeight - navigationBarHeight) / 2

// 按图片宽高比换算高度
                        var imageHeight1 = maxHeight
                        imageHeight1 = (imageHeight1 / imageRatio).toInt()

// 计算最适合的当前图片的高度
                        imageHeight1 = Math.min(maxHeight, imageHeight1)
                        imageHeight1 = Math.max(minHeight, imageHeight1)

// 将计算出的高度设置给容器
                        container.layoutParams.height = imageHeight1


                    }

                    override fun onError() {
                        TODO("Not yet implemented")
                    }


                })

            // The view must be added to the container before being returned as the page key, so
            // destroyItem can remove that same view.
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as ImageView)
        }
    }
    companion object {
        private val logger: Logger = Logger.getLogger(DelistingDateDetialActivity::class.java)
    }
}
