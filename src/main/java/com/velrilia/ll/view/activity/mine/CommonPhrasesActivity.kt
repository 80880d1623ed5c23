/*
 * Shows the user's saved phrases, which are kept as one comma-separated string under the
 * "common_phrases" preference key, as a vertical list. Tapping a phrase sends it as a private Rong
 * text message to the conversation in the "targetId" extra and closes the screen. Long-pressing a
 * phrase removes it and writes the remaining list back to the same key. The right title button
 * opens the add-phrase route. onResume re-reads the key, so phrases added there appear when the
 * user returns.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.velrilia.ll.adapter.CommonPhrasesAdapter
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.ColorUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import com.pridedex.interfaces.router.IRouterManager

import io.rong.imkit.IMCenter
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

import javax.inject.Inject

import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

@EActivity(resName = "activity_common_phrases")
class CommonPhrasesActivity: PortalActivity() {

    /**
     * Read lazily on first use, which is the first tap on a phrase. The !! throws if the extra is
     * absent.
     */
    private val targetId: String by lazy { intent.getStringExtra("targetId")!! }
    @ViewById(resName = "ll_back")
    lateinit var ll_back : LinearLayout
    @ViewById(resName = "tv_title_content")
    lateinit var mTvTitleContent: TextView
    @ViewById(resName = "tv_title_right")
    lateinit var mTvTitleRight: TextView
    @ViewById(resName = "recycle_phrases")
    lateinit var mRecyclePhrases:RecyclerView
    @Inject
    lateinit var routerService: IRouterManager
    var commonPhrasesAdapter: CommonPhrasesAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createPortalMenu() {

    }

    override fun isShowNetWorkAppMsg(isShow: Boolean) {

    }

    @AfterViews
    fun initview() {
        val common = SPStaticUtils.getString("common_phrases").toString()
        ll_back.setOnClickListener {
            finish()
        }
        //设置标题
        mTvTitleContent.visibility = View.VISIBLE
        mTvTitleContent.text = "常用语"
        mTvTitleRight.visibility = View.VISIBLE
        mTvTitleRight.text="添加"
        mTvTitleRight.setTextColor(ColorUtils.getColor(io.rong.callkit.R.color.translucent_black_50))
        //点击右边按钮
        mTvTitleRight?.setOnClickListener {
            // Reads the preference again instead of using the value captured above, so deletions
            // made since the screen opened are included.
            routerService.routeToPath(
                this@CommonPhrasesActivity,
                "ui/list/increase_phrases",
                mapOf("common" to SPStaticUtils.getString("common_phrases").toString())
            )
        }

        val data: MutableList<String> = ArrayList()
        // Splitting "" yields [""] and "a,,b" yields ["a","","b"]. The empty-string check below
        // drops those blanks, so an unset key shows an empty list.
        val split = common.split(",")
        for (i in split.indices) {
            if (split[i] != "") {
                data.add(split[i])
            }
        }

        // The adapter is built with no data, and the parsed list is supplied through setNewData
        // afterwards.
        commonPhrasesAdapter = CommonPhrasesAdapter(null)
        var linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mRecyclePhrases.layoutManager = linearLayoutManager
        mRecyclePhrases.adapter = commonPhrasesAdapter
        commonPhrasesAdapter?.setNewData(data)

        commonPhrasesAdapter!!.setOnItemClickListener { adapter, view, position ->

            val data = commonPhrasesAdapter!!.data
            var conversationType = Conversation.ConversationType.PRIVATE
            var textMessage = TextMessage.obtain("" + data[position])
            val message = Message.obtain(targetId, conversationType, textMessage)
            // Every callback is empty, so a failed send is not reported.
            IMCenter.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) {}
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {}
            })

            // The screen closes right after sendMessage returns, without waiting for any callback.
            finish()
        }

        commonPhrasesAdapter!!.setOnItemLongClickListener { adapter, view, position ->
            commonPhrasesAdapter!!.remove(position)
            // notifyDataSetChanged redraws the whole list after the positional remove.
            commonPhrasesAdapter!!.notifyDataSetChanged()
            // This rebuilds the stored comma string from the remaining items, with no comma after
            // the last one. For example, ["a","b","c"] gives "a,b,c" and a single item gives "a".
            // No items gives "".
            var s = ""
            val data = commonPhrasesAdapter!!.data
            for (i in 0 until data.size) {
                val s1 = data[i]
                if (i == 0) {
                    s += if (data.size > 1) "$s1," else s1
                } else if (i > 0 && i < data.size - 1) {
                    s += "$s1,"
                } else if (i == data.size - 1) {
                    s += s1
                }
            }
            Log.d("常用语", s.toString())
            SPStaticUtils.put("common_phrases", s)
            ToastUtils.make().show("删除成功")
            // Returning true marks the long press as handled.
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // This is the same parsing as in initview, repeated so that edits saved on the add screen
        // show up on return.
        val common = SPStaticUtils.getString("common_phrases").toString()
        val data: MutableList<String> = ArrayList()
        val split = common.split(",")
        for (i in split.indices) {
            if (split[i] != "") {
                data.add(split[i])
            }
        }

        // The safe call does nothing if the adapter has not been created yet.
        commonPhrasesAdapter?.setNewData(data)
        commonPhrasesAdapter?.notifyDataSetChanged()
    }

    /**
     * This callback, showTitle and onPortletMenuItemClick are all left empty, so this screen takes
     * no action on any of them.
     */
    override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

    }

    override fun showTitle(name: String) {

    }

    override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {

    }


    companion object {
        private val logger = Logger.getLogger(CommonPhrasesActivity::class.java)
    }
}
