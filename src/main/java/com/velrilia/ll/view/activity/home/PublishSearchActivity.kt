/*
 * Collects the fields of a marriage-seeking post on one screen, uploads the chosen photos and
 * submits the post. The picker handlers for age, height, location, residential city and education
 * write both the visible label and the activity fields that the publish button later reads. The
 * publish button validates the form, starts loading and passes everything to
 * getCreateMarriageSeeking, which starts one asynchronous upload per photo. Each finished upload
 * records its object key through onOssSuccess, and the upload whose success makes checkOssComplete
 * true builds the JSON body and sends it through webApi. The server reply then closes the
 * activity, opens a PayPopup or shows a toast.
 */
package com.velrilia.ll.view.activity.home

import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.github.gzuliyujiang.wheelpicker.LinkagePicker
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.lxj.xpopup.XPopup
import imageloader.ImageLoader2
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velrilia.ll.adapter.DataTimeBean
import com.velrilia.ll.adapter.DataTimeSpeciesAdapter
import com.velrilia.ll.adapter.MomentPostAdapter
import com.velrilia.ll.entity.PublishEntity
import com.velrilia.ll.view.popup.PayPopup
import com.velrilia.ll.view.widget.AgeLikeProvider
import com.velrilia.ll.view.widget.AntFortuneLikeProvider
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.AppUtils
import com.pridedex.base.utils.DensityUtils
import com.pridedex.base.utils.FileSuffixUtils
import com.pridedex.base.utils.OptionUtils
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import java.io.IOException
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import kotlin.concurrent.withLock
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@EActivity(resName = "activity_publish_search")
open class PublishSearchActivity : PortalActivity(), View.OnLayoutChangeListener {

    @ViewById(resName = "ll_back")
    lateinit var ll_back: LinearLayout

    @ViewById(resName = "tv_age")
    lateinit var mTvage: TextView

    @ViewById(resName = "tv_height")
    lateinit var mTvheight: TextView

    @ViewById(resName = "tv_location")
    lateinit var mTvLocation: TextView

    @ViewById(resName = "tv_residential_city")
    lateinit var mTvResidentialCity: TextView

    @ViewById(resName = "tv_schooling")
    lateinit var mTvSchooling: TextView

    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView

    @ViewById(resName = "linear_moment")
    lateinit var linear_moment: LinearLayout

    @ViewById(resName = "et_moment")
    lateinit var et_moment: EditText

    @ViewById(resName = "rv_moment")
    lateinit var rv_moment: RecyclerView

    @ViewById(resName = "et_brief_introduction")
    lateinit var et_brief_introduction: EditText

    @ViewById(resName = "recycle_data")
    lateinit var mRecycleData: RecyclerView

    @ViewById(resName = "linear_effective_time")
    lateinit var linear_effective_time: LinearLayout

    @ViewById(resName = "button_fabu")
    lateinit var mButtonFabu: Button

    /**
     * Index of the selected duration option in the duration adapter's list; it starts at 0, so the
     * first option is preselected.
     */
    private var ids = 0
    /**
     * These range bounds start at 15 and change only through the age and height pickers;
     * publishing is refused while the age or height label still shows its placeholder text.
     */
    private var age_begin = 15
    private var age_end = 15
    private var height_begin = 15
    private var height_end = 15
    /**
     * These stay empty until their picker is used, and none of them is checked before publishing,
     * so empty strings can be sent.
     */
    private var location = ""
    private var education = ""
    private var residential_city  = ""
    private val provinceBeanList = ArrayList<String>()
    var mDtaTimeAdapter: DataTimeSpeciesAdapter? = null

    @Inject
    lateinit var loginService: ILoginSupport

    @Inject
    lateinit var ossService: IOssSupport

    @Inject
    lateinit var routerService: IRouterManager

    @Inject
    lateinit var imService: IImSupport

    @Inject
    lateinit var webApi: WebApi

    /**
     * Object keys generated for the current submission, in the order of the photo list;
     * getCreateMarriageSeeking clears it on every call.
     */
    private val keys by lazy {
        ArrayList<String>()
    }

    /**
     * Keys whose upload has succeeded, in completion order; its size is compared with keys to tell
     * when every upload has finished.
     */
    private val ossKeys by lazy {
        ArrayList<String>()
    }

    /**
     * Guards additions to ossKeys; condition is signalled after each addition.
     */
    private val ossLock = ReentrantLock()

    private val condition = ossLock.newCondition()

    /**
     * Photos picked for the post; the same list backs momentAdapter and is handed to the gallery
     * as its preselected data.
     */
    internal val mediaList by lazy {
        ArrayList<LocalMedia>()
    }

    private val momentAdapter by lazy {
        MomentPostAdapter(this, mediaList).apply {
            setItemClickListener(object : MomentPostAdapter.OnItemClickListener {
                override fun onItemDelete(position: Int, media: LocalMedia) {
                    // Removes by adapter position, so adapter positions must line up with
                    // mediaList indexes.
                    mediaList.removeAt(position)
                    notifyDataSetChanged()
                }

                override fun onPlusMedia() {
                    // Opens the gallery for up to 4 items with multiple selection, compression at
                    // quality 80 and a video limit of 0, starting from the current mediaList as
                    // the selection.
                    PictureSelector.create(this@PublishSearchActivity).openGallery(PictureMimeType.ofAll())
                        .imageEngine(ImageLoader2.getInstance())
                        .isWeChatStyle(true)
                        .maxSelectNum(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .isMultipleSkipCrop(true)
                        .freeStyleCropEnabled(true)
                        .isPreviewImage(true)
                        .rotateEnabled(false)
                        .selectionData(mediaList)
                        .compressQuality(80)
                        .isCompress(true)
                        .renameCropFileName("${System.currentTimeMillis().toString()}.jpg")
                        .maxVideoSelectNum(0)
                        .videoMaxSecond(15)
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>) {
                                logger.info(result)
                                // The result replaces the list instead of being appended, because
                                // the current list was passed in as preselected data and comes
                                // back inside the result.
                                mediaList.clear()
                                mediaList.addAll(result)
                                notifyDataSetChanged()
                            }

                            override fun onCancel() {
                            }
                        })
                }

                override fun onItemClick(position: Int, media: LocalMedia) {
                }

            })
        }
    }

    /**
     * Uploads every photo in list and, once all uploads have succeeded, posts the form fields with
     * the comma-joined object keys as one JSON body; the caller must already have started loading,
     * since the callbacks here are what stop it.
     */
    private fun getCreateMarriageSeeking(title: String,
                                         age_begin: Int,
                                         age_end: Int,
                                         height_begin: Int,
                                         height_end: Int,
                                         location:String,
                                         education:String,
                                         residential_city:String,
                                         introduction_marriage:String,
                                         list:MutableList<LocalMedia>,
                                         effective_duration:Int,
                                         expiration_time:String) {
        // These locals are the same lists as the fields, so clearing them also resets what
        // onOssSuccess and checkOssComplete compare.
        val keys = this.keys
        keys.clear()
        val ossKeys = this.ossKeys
        ossKeys.clear()
        list.forEach {
            // The compressed copy is uploaded, matching isCompress(true) in the picker.
            val path = it.getCompressPath()
            val suffix = FileSuffixUtils.getFileSuffix(path)
            val userId = loginService.userId
            // Builds a unique-looking key; for example userId "42", time 1000, random 12345 and
            // suffix ".jpg" give "42/moment/1000_12345.jpg".
            val objectKey = userId + "/moment/" + System.currentTimeMillis().toString() + "_" + AppUtils.randomInt(10000, 99999) + suffix
            keys.add(objectKey)
            logger.info("上传中1>>>>>>>>>>>>>>>>>>>>>>>>$path-------$objectKey")
            // Each upload runs asynchronously, and its callback keeps its own objectKey to report
            // on success.
            ossService.asyncPutImage(this.loginService.userId,
                this.loginService.token,
                objectKey,
                path, object : ICallback<Boolean> {
                    // An upload error shows a toast and stops the loading state started by the
                    // publish button.
                    override fun onError(error: Exception) {
                        stopLoading()
                        showToast(error.toString())
                    }

                    override fun onSuccess(result: Boolean) {
                        // Records this key before checking completion, so the last success sees
                        // both counts equal.
                        onOssSuccess(objectKey)
                        // Submit the post once every image has been uploaded
                        if (checkOssComplete()) {
                            val hashMap = HashMap<String, Any>()
                            // Joins in photo-list order, not completion order; keys "a.jpg" and
                            // "b.jpg" become "a.jpg,b.jpg".
                            val images = keys.joinToString(",", "", "")
                            hashMap["title"] = title.toString()
                            hashMap["age_begin"] = age_begin
                            hashMap["age_end"] = age_end
                            hashMap["height_begin"] = height_begin
                            hashMap["height_end"] = height_end
                            hashMap["location"] = location
                            hashMap["education"] = education
                            hashMap["residential_city"] = residential_city
                            hashMap["introduction_marriage"] = introduction_marriage
                            hashMap["images"] = images
                            hashMap["effective_duration"] = effective_duration
                            hashMap["expiration_time"] = expiration_time
                            val gson = Gson()
                            val json = gson.toJson(hashMap)
                            // The map is serialized with Gson and sent as a UTF-8 JSON body.
                            val body = RequestBody.create(
                                MediaType.parse(
                                    "application/json; charset=UTF-8"),
                                json)
                            // The post request uses token2, while the uploads above used token.
                            webApi.getCreateMarriageSeeking(loginService.token2, body).enqueue(object : Callback<ResponseBody> {
                                // A network failure stops the loading indicator and shows the error.
                                override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                                    stopLoading()
                                    showToast(t.toString())
                                }
                                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                                    try {
                                        // Loading is stopped before the body is inspected, so
                                        // every reply, including failures below, ends the loading
                                        // state.
                                        stopLoading()
                                        // A response without a body shows the HTTP message and stops here.
                                        val responseBody = response.body()
                                        if (responseBody == null) {
                                            showToast(response.message())
                                            return
                                        }
                                        // Reading the body can throw IOException, which the catch
                                        // at the end handles by printing the stack trace.
                                        val body = responseBody.string()
                                        val mData: PublishEntity =
                                            JSON.parseObject(body, PublishEntity::class.java)
                                        // A code of 0 is success: the activity closes and a
                                        // success toast is shown.
                                        if (mData?.code == 0) {
                                            finish()
                                            ToastUtils.make().show("发布成功")
                                        } else if (mData.getMessage() == "余额不足") {
                                            val popup = PayPopup("", this@PublishSearchActivity)
                                            XPopup.Builder(this@PublishSearchActivity).setContent(popup).show()
                                        } else if (mData.getMessage() == "未找到匹配的发布天数"){
                                            ToastUtils.make().show("未找到匹配的发布天数")
                                        } else  {
                                            ToastUtils.make().show(mData.getMessage())
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                        }
                    }
                })
        }
    }


    /**
     * Sets the title bar, fills the duration options, wires the photo grid and installs the
     * publish button's validation and submission.
     */
    @AfterViews
    fun initview() {
        ll_back.setOnClickListener {
            finish()
        }
        mTvTitleContent.setVisibility(View.VISIBLE);
        mTvTitleContent.setText("发布征婚")
        // Built-in publish duration options
        val data = JSON.parseObject("{\n" +
                "                            \"status_code\": 200,\n" +
                "                            \"message\": \"请求成功\",\n" +
                "                            \"data\": [{\n" +
                "                                \"id\": 0,\n" +
                "                                \"ids\": 0,\n" +
                "                                \"time\": 1,\n" +
                "                                \"title\": \"52\"\n" +
                "                            }, {\n" +
                "                                \"id\": 1,\n" +
                "                                \"ids\": 0,\n" +
                "                                \"time\": 7,\n" +
                "                                \"title\": \"99\"\n" +
                "                            }, {\n" +
                "                                \"id\": 2,\n" +
                "                                \"ids\": 0,\n" +
                "                                \"time\": 20,\n" +
                "                                \"title\": \"199\"\n" +
                "                            }]\n" +
                "                        }", DataTimeBean::class.java)
        // Each option's ids field acts as a selected flag for the adapter, and the option at index
        // ids starts out flagged.
        data!!.data[ids].ids = 1
        // Created without data; the options are supplied through setNewData once the grid is set
        // up.
        mDtaTimeAdapter = DataTimeSpeciesAdapter(null)
        val layoutManager5 = GridLayoutManager(this, 3)
        mRecycleData?.setLayoutManager(layoutManager5)
        mRecycleData?.setAdapter(mDtaTimeAdapter)
        mDtaTimeAdapter?.setNewData(data!!.data)
        // Moves the selected flag; with option 0 selected, tapping position 2 sets data[2].ids to
        // 1, clears data[0].ids and stores 2 in ids, then redraws.
        mDtaTimeAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                if (ids != position) {
                    data!!.data[position].ids = 1
                    data!!.data[ids].ids = 0
                    ids = position
                    mDtaTimeAdapter!!.notifyDataSetChanged()
                }
            }
        })

        // Photo grid of 3 columns with 8 dp spacing and no outer edge spacing.
        val layoutManager = GridLayoutManager(this, 3)
        rv_moment.setLayoutManager(layoutManager)
        rv_moment.setAdapter(momentAdapter)
        rv_moment.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DensityUtils.dp2px(8f),
                false
            )
        )

        mButtonFabu.setOnClickListener {
            // Taps within 1500 ms of the previous one are ignored, so a double tap does not start
            // two submissions.
            if (AppUtils.isFastClickWithin(1500)) {
                return@setOnClickListener
            }
            // The title is checked untrimmed, while the introduction below is trimmed before its
            // check.
            val title = et_moment.text.toString()
            if (title.length <= 0){
                showToast("请填写征婚标题")
                return@setOnClickListener
            }
            // The label still holding the placeholder text means no age range was picked, so the
            // default bounds of 15 would be sent.
            if (mTvage.text.toString().trim() == "不限"){
                showToast("请选择年龄条件")
                return@setOnClickListener
            }
            if (mTvheight.text.toString().trim() == "不限"){
                showToast("请选择身高条件")
                return@setOnClickListener
            }
            val brief_introduction = et_brief_introduction.text.toString().trim()
            if (brief_introduction.length <= 0){
                showToast("请填写征婚简介")
                return@setOnClickListener
            }

            // At least one photo is required, so the upload step always has a key to wait for.
            if (mediaList.size <= 0 ){
                showToast("请上传照片")
                return@setOnClickListener
            }
            // Reads the duration from the same list the click handler flags; selecting index 1
            // gives time 7.
            val effective_duration = mDtaTimeAdapter!!.data.get(ids).time
            // The loading state started here is ended only by the upload and request callbacks.
            startLoading()
            // expiration_time is always sent as an empty string from here.
            getCreateMarriageSeeking(title,
                age_begin,age_end,height_begin,height_end,location,
                education,residential_city,brief_introduction,
                mediaList,effective_duration,"")
        }
    }

    @Click(resName = ["tv_age"])
    fun onEditAge() {
        // Shows a two-level picker fed by AntFortuneLikeProvider; picking 20 and 30 shows "20~30"
        // and stores 20 and 30, so both picked items must be numeric text or toInt throws.
        val picker = LinkagePicker(this)
        picker.setOnLinkagePickedListener { a, b, count ->
            this.mTvage.text = a.toString() + "~" + b
            age_begin = a.toString().toInt()
            age_end = b.toString().toInt()
        }
        picker.setLinkageProvider(AntFortuneLikeProvider())
        picker.show()
    }

    @Click(resName = ["tv_height"])
    fun onEditHeight() {
        // Same flow as the age picker but fed by AgeLikeProvider, storing the pair as the height
        // bounds.
        val picker = LinkagePicker(this)
        picker.setOnLinkagePickedListener { a, b, count ->
            this.mTvheight.text = a.toString() + "~" + b
            height_begin = a.toString().toInt()
            height_end = b.toString().toInt()
        }
        picker.setLinkageProvider(AgeLikeProvider())
        picker.show()
    }

    @Click(resName = ["tv_location"])
    fun onEditLocation() {
        // Shows province, city and county separated by two spaces, but stores them joined with no
        // separator; "A", "B", "C" show as "A  B  C" and are stored as "ABC".
        val picker = AddressPicker(this)
        picker.setDefaultIndex(0)
        picker.setOnAddressPickedListener { province: ProvinceEntity, city: CityEntity, county: CountyEntity ->
            this@PublishSearchActivity.mTvLocation.text = "${province.name}  ${city.name}  ${county.name}"
            location = "${province.name}${city.name}${county.name}"
        }
        picker.show()
    }

    @Click(resName = ["tv_residential_city"])
    fun onEditRsidentialCity() {
        // The label shows all three levels, but only the city name is kept for the request.
        val picker = AddressPicker(this)
        picker.setDefaultIndex(0)
        picker.setOnAddressPickedListener { province: ProvinceEntity, city: CityEntity, county: CountyEntity ->
            this@PublishSearchActivity.mTvResidentialCity.text = "${province.name}  ${city.name}  ${county.name}"
            residential_city = city.name
        }

        picker.show()
    }

    @Click(resName = ["tv_schooling"])
    fun onEditSalary() {
        // Education options come from OptionUtils, start at the first entry, and the picked
        // option's text is used for both the label and the stored value.
        val picker = OptionPicker(this)
        picker.setOnOptionPickedListener { position, option ->
            this@PublishSearchActivity.mTvSchooling.text = option.toString()
            this@PublishSearchActivity.education = option.toString()
        }
        picker.setOptions(OptionUtils.getEducationOptions())
        picker.setDefaultPosition(0)
        picker.show()
    }


    /**
     * Called from upload success callbacks; the key is added under ossLock and any thread waiting
     * on condition is woken.
     */
    private fun onOssSuccess(objectKey: String) {
        ossLock.withLock {
            ossKeys.add(objectKey)
            condition.signalAll()
        }
    }

    /**
     * True once as many uploads have succeeded as keys were generated; with three photos it turns
     * true on the third success.
     */
    private fun checkOssComplete(): Boolean {
        return keys.size == ossKeys.size
    }

    /**
     * The network message hook is left empty, so nothing is shown here.
     */
    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    companion object {
        /**
         * Shared logger used for upload progress and picker results.
         */
        internal val logger = Logger.getLogger(PublishSearchActivity::class.java)
    }

    /**
     * The layout change callback has an empty body, so registering this activity as a listener has
     * no effect.
     */
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

    }

    /**
     * The portal menu hooks below are required by PortalActivity and do nothing on this screen.
     */
    override fun createPortalMenu() {

    }

    override fun onPortletMenuItemClick(
        menuItem: MenuItem,
        portlet: String,
        portletMenuItem: PortalMenuItem
    ) {

    }

    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    /**
     * Only delegates; the view setup happens in initview after injection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Titles passed in here are ignored; initview sets the title text itself.
     */
    override fun showTitle(name: String) {
    }
}
