/*
 * Lets the user type a new phrase and puts it in front of a comma-separated phrase list passed in
 * through the intent, then saves the result to shared preferences. initview sets up the header and
 * a confirm button. The button builds and stores the new list and closes the screen. A text
 * watcher keeps a character counter in step with the input.
 */
package com.velrilia.ll.view.activity.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.pridedex.base.mvp.PortalActivity
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.base.utils.DensityUtils
import com.pridedex.interfaces.entities.PortalMenuItem
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 *    描述：  添加
 */
@EActivity(resName = "activity_increase_phrases")
open class IncreasePhrasesActivity : PortalActivity() {
	companion object {
		private val logger = Logger.getLogger(IncreasePhrasesActivity::class.java)
	}

	/**
	 * These PortalActivity hooks have empty bodies, so nothing happens on this screen when they
	 * are called.
	 */
	override fun isShowNetWorkAppMsg(isShow: Boolean) {

	}

	override fun createPortalMenu() {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun showUnreadMsgCount(fragment: BaseTabFragment, num: Int) {

	}

	override fun onPortletMenuItemClick(menuItem: MenuItem, portlet: String, portletMenuItem: PortalMenuItem) {
	}

	override fun showTitle(name: String) {
	}

	@ViewById(resName = "et_moment")
	protected lateinit var et_moment: EditText

	@ViewById(resName = "tv_edit_num")
	protected lateinit var tv_edit_num: TextView

	@ViewById(resName = "tv_title_content")
	protected lateinit var mTvTitleContent: TextView

	@ViewById(resName = "tv_title_right")
	protected lateinit var mTvTitleRight: TextView

	@ViewById(resName = "ll_back")
	protected lateinit var ll_back: LinearLayout

	/**
	 * The extra is read on first use, inside the confirm handler. The "common" extra must be
	 * present, or the non-null assertion throws.
	 */
	private val common: String by lazy { intent.getStringExtra("common")!! }

	@AfterViews
	fun initview() {
		ll_back.setOnClickListener {
			finish()
		}
		mTvTitleContent.visibility = View.VISIBLE
		mTvTitleContent.text = "自定义常用语"
		mTvTitleRight.visibility = View.VISIBLE
		mTvTitleRight.text = "确定"
		mTvTitleRight.setTextColor(DensityUtils.getColor(io.rong.callkit.R.color.translucent_black_50))
		mTvTitleRight.setOnClickListener {
			val editText = et_moment.getText()
			var value = editText.trim().toString()
			var arr = common.split(",")
			// The check counts the existing entries, so a list of exactly 200 still accepts one
			// more phrase and grows to 201. An empty extra splits into one empty entry.
			if (arr.size > 200) {
				ToastUtils.make().show("已经达到极限，请删除再添加")
			} else {
				// Put the new phrase in front of the existing comma-separated list
				var newvalue = ""
				// Example: existing "a,b,c" with input "x" gives "x,a," at i=0, then "b,", then
				// "c", so the result is "x,a,b,c". Existing "a" gives "x,a", and an empty existing
				// list gives just "x".
				for (i in arr.indices) {
					var s1 = arr[i].toString()
					if (i == 0) {
						newvalue += value
						if (arr.size > 1) newvalue += ",$s1," else if (s1.isNotEmpty()) newvalue += ",$s1"
					} else if (i > 0 && i < arr.size - 1) {
						newvalue += "$s1,"
					} else if (i == arr.size - 1) {
						newvalue += s1
					}
				}
				// The list is stored under a different key from the "common" extra it was built
				// from, and it replaces any earlier value under that key.
				SPStaticUtils.put("common_phrases", newvalue)
				ToastUtils.make().show("添加成功")
				finish()
			}
		}
		et_moment.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				// Non-empty input shows its length over 50 in one color. Clearing the field resets
				// the counter to 0/50 in another color.
				if (s.toString().isNotEmpty()) {
					tv_edit_num.setTextColor(ContextCompat.getColor(this@IncreasePhrasesActivity, io.rong.callkit.R.color.translucent_black_70))
					tv_edit_num.text = "${s?.length}/50"
				} else {
					tv_edit_num.setTextColor(ContextCompat.getColor(this@IncreasePhrasesActivity, io.rong.callkit.R.color.dynamic_text_color_f))
					tv_edit_num.text = "0/50"
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}
		})
	}
}
