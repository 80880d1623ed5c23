/*
 * Loads a user's story feed through WebApi.getStory using Retrofit callbacks, and sends a like for
 * a single story through getStoryUp. refreshMoment reloads the first page. loadMoreMoment works
 * out the next page from how many items the caller already holds. Both parse the raw body with
 * fastjson into StoryEntity and replace every picture, video and avatar path with a URL signed by
 * ossService before passing the list to the view. spotFabulous posts user_id and story_id as JSON,
 * counts code 0 as success, and returns the caller's list position unchanged. Empty bodies and
 * transport failures reach the view with success false and a message.
 */
package com.velrilia.ll.presenter

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.pridedex.base.api.WebApi
import com.pridedex.base.mvp.BasePresenter
import com.pridedex.interfaces.entities.StoryEntity
import com.pridedex.interfaces.entities.StoryUpEntity
import com.pridedex.interfaces.presenter.IDelistingDatePresenter
import com.pridedex.interfaces.support.IImSupport
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport
import com.pridedex.interfaces.view.IDelistingDateFragment
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.apache.log4j.Logger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import javax.inject.Inject

class DelistingDatePresenter : BasePresenter<IDelistingDateFragment>(), IDelistingDatePresenter{
    companion object{
        private val logger =  Logger.getLogger(MomentMorePresenter::class.java)
    }

    @Inject
    lateinit var imService: IImSupport
    @Inject
    lateinit var loginService: ILoginSupport
    @Inject
    lateinit var ossService: IOssSupport
    @Inject
    lateinit var webApi: WebApi
    /**
     * Only read by refreshMoment and never changed here, so every refresh requests page 1.
     */
    private var page =1
    /**
     * Page size for both loads, and also the divisor used to turn an item count into a page
     * number.
     */
    private val limit = 20

    override fun loadMoreMoment(size: Int) {
        // Worked numbers: size 0 gives 0/20+1 = 1, size 40 gives 40/20+1 = 3, and size 45 gives
        // 45/20+2 = 4.
        var curPage: Int = if (size % limit == 0) {
            //整除
            size / limit + 1
        } else {
            (size / limit) + 2
        }

        // The body is read as raw text and parsed by hand, not by a Retrofit converter.
        webApi.getStory(loginService.getToken(), curPage, limit,loginService.getUserId()).enqueue(object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                view.get()?.onLoadMoreComplete(null,false, t.toString())

            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    // A null body ends the callback with a failure result that carries the HTTP
                    // status message.
                    val responseString = response.body()?.string() ?: run { view.get()?.onLoadMoreComplete(null,false, response.message()); return }
                    // Only IOException is caught below, so a parse error from fastjson propagates
                    // out of the callback.
                    val body = JSON.parseObject(responseString, StoryEntity::class.java)
                    val list = body.data?.list
                    if(list!=null){
                        for (item in list){

                            // story_picture holds an array-like string: ["a.jpg","b.jpg"] loses
                            // its brackets and quotes and becomes a.jpg,b.jpg, which the split
                            // turns into two paths.
                            if (!item.story_picture.isNullOrBlank()) {
                                var pics = item.story_picture!!

                                pics = pics.replace("[", "")
                                pics = pics.replace("\"", "")
                                pics = pics.replace("]", "")
                                val paths = pics.split(",")

                                val newPaths = arrayListOf<String>()

                                for (path in paths) {
                                    newPaths.add(ossService.signImageUrl(path))
                                }

                                // Stored back as comma-joined signed URLs with no brackets, so the
                                // view receives a plain comma list.
                                item.story_picture = (newPaths.joinToString(","))
                            }

                            if(!item.story_video.isNullOrBlank()){
                                item.story_video = ossService.signImageUrl(item.story_video!!)
                            }


                            // The avatar is signed only when user_name is non-blank, and a null
                            // avatar path is signed as an empty string.
                            if(!item.user_name.isNullOrBlank()){
                                item.head_sculpture = ossService.signImageUrl(item.head_sculpture?:"")
                            }

                            // The same rule applies to the second user/avatar pair on each story.
                            if(!item.user_name1.isNullOrBlank()){
                                item.head_sculpture1 = ossService.signImageUrl(item.head_sculpture1?:"")
                            }
                        }
                        // An empty but non-null list still counts as success; only a null list
                        // falls through to the server message.
                        view.get()?.onLoadMoreComplete(list,true, "")
                    }else{
                        view.get()?.onLoadMoreComplete(null,false, body.message.toString())
                    }

                } catch (e: IOException) {
                    // A read failure is only printed, and the view gets no completion callback.
                    e.printStackTrace()
                }
            }
        })
    }

    override fun refreshMoment() {
        // Same parsing and signing as loadMoreMoment, but it always uses page and reports through
        // onRefreshComplete.
        webApi.getStory(loginService.getToken(),page, limit,loginService.getUserId()).enqueue(object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                view.get()?.onRefreshComplete(null,false, t.toString())
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    val responseString = response.body()?.string() ?: run { view.get()?.onRefreshComplete(null,false, response.message()); return }
                    val body = JSON.parseObject(responseString, StoryEntity::class.java)

                    val list = body.data?.list
                    if(list!=null){
                        for (item in list){
                            // Same picture splitting as in loadMoreMoment: brackets and quotes are
                            // removed and the value is split on commas.
                            if (!item.story_picture.isNullOrBlank()) {
                                var pics = item.story_picture!!

                                pics = pics.replace("[", "")
                                pics = pics.replace("\"", "")
                                pics = pics.replace("]", "")
                                val paths = pics.split(",")

                                val newPaths = arrayListOf<String>()

                                for (path in paths) {
                                    newPaths.add(ossService.signImageUrl(path))
                                }

                                item.story_picture = (newPaths.joinToString(","))
                            }

                            if(!item.story_video.isNullOrBlank()){
                                item.story_video = ossService.signImageUrl(item.story_video!!)
                            }


                            // Avatar signing again depends on the matching user name being
                            // non-blank.
                            if(!item.user_name.isNullOrBlank()){
                                item.head_sculpture = ossService.signImageUrl(item.head_sculpture?:"")
                            }

                            if(!item.user_name1.isNullOrBlank()){
                                item.head_sculpture1 = ossService.signImageUrl(item.head_sculpture1?:"")
                            }
                        }
                        view.get()?.onRefreshComplete(list,true, "")
                    }else{
                        view.get()?.onRefreshComplete(null,false, body.message.toString())
                    }

                } catch (e: IOException) {
                    // As in loadMoreMoment, the view is not notified of this failure.
                    e.printStackTrace()
                }
            }
        })
    }

    override fun spotFabulous(story_id: String, position:Int) {
        // Produces a body like {"user_id":…,"story_id":…} sent as UTF-8 JSON.
        val paramsMap = HashMap<String,Any>()
        paramsMap["user_id"] = loginService.getUserId()
        paramsMap["story_id"] = story_id
        val json: String = Gson().toJson(paramsMap)
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json)
        webApi.getStoryUp(loginService.getToken(), body).enqueue(object :Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable) {
                // A null throwable message becomes the text "null" through toString.
                view?.get()?.onSpotFabulous(null, position, false , t.message.toString())
            }
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>) {
                try {
                    val responseString = response.body()?.string() ?: run { view?.get()?.onSpotFabulous(null, position, false, response.message()); return }
                    val body = JSON.parseObject(responseString, StoryUpEntity::class.java)

                    val data = body.data
                    // Success depends only on code 0. On success the whole parsed body, not just
                    // data, is passed to the view.
                    if(body.code == 0) {
                        // The position is passed back unchanged so the view can update the
                        // matching row.
                        view?.get()?.onSpotFabulous(body, position1 = position, true, "")
                    }else{
                        view?.get()?.onSpotFabulous(null,  position1 = position, false,  body?.message.toString())
                    }
                } catch (e: IOException) {
                    // Read failures are printed, and the view hears nothing for this like.
                    e.printStackTrace()
                }
            }
        })
    }
}
