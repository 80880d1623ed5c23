/*
 * Shows two record lists as swipeable pages under a sliding tab strip, and the header title
 * follows the selected page. initView runs once the views are injected. It wires the back button,
 * builds a pager adapter that creates one list fragment per title, adds a page listener that
 * copies the chosen title into the header, and binds the tab strip to the pager. The titles array
 * drives the page count, the tab labels and the header text.
 */
package com.velrilia.ll.view.activity.mine

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.velrilia.ll.R
import com.velrilia.ll.view.fragment.common.ChargeListFragment
import com.velrilia.ll.view.fragment.common.ExpendListFragment
import com.velrilia.ll.view.fragment.message.HomeMessageFragment
import com.flyco.tablayout.SlidingTabLayout
import com.pridedex.base.mvp.CommonActivity
import com.pridedex.interfaces.router.IRouterManager
import javax.inject.Inject
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.ViewById
import org.apache.log4j.Logger

/**
 *    描述：  收益明细
 */
@EActivity(resName = "activity_income_and_expenditure_details")
open class IncomeAndExpenditureDetails : CommonActivity() {
	companion object {
		private val logger = Logger.getLogger(HomeMessageFragment::class.java)
		private const val RECHARGE = 0
		private const val EXPEND = 1
	}

	@Inject
	protected lateinit var routerService: IRouterManager

	@ViewById(resName = "tv_title_content")
	protected lateinit var mTvTitleContent: TextView

	@ViewById(resName = "ll_back")
	protected lateinit var ll_back: LinearLayout

	/**
	 * The array has two entries, so the pager has exactly two pages. In getItem, index 0 pairs
	 * with ExpendListFragment and index 1 with ChargeListFragment.
	 */
	private val titles by lazy { arrayOf("消费记录", "奖励记录") }

	private lateinit var stl: SlidingTabLayout
	private lateinit var vpRecord: ViewPager
	private var curType = -1

	@AfterViews
	fun initView() {
		ll_back.setOnClickListener { finish() }
		mTvTitleContent.visibility = View.VISIBLE
		stl = findViewById(R.id.stl)
		vpRecord = findViewById(R.id.vp_record)
		// With only two pages, a limit of one keeps the neighbour of the current page alive, so
		// both fragments stay loaded.
		vpRecord.offscreenPageLimit = 1
		vpRecord.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
			override fun getItem(position: Int): Fragment {
				return if (position == 0) {
					ExpendListFragment()
				} else {
					ChargeListFragment()
				}
			}

			override fun getCount(): Int {
				return titles.size
			}
		}
		vpRecord.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {
			}

			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
			}

			override fun onPageSelected(position: Int) {
				curType = position
				mTvTitleContent.text = titles[position]
			}
		})
		// The strip is bound after the adapter is set, so it can build one tab per title for the
		// pager's pages.
		stl.setViewPager(vpRecord, titles)
		// ViewPager does not call onPageSelected for the initial page, so the header for page 0 is
		// set here.
		mTvTitleContent.text = titles[0]
	}
}
