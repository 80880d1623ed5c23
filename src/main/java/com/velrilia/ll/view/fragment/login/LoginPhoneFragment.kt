/*
 * Defines a tab fragment that only gives its layout and log tag to the base class. Menu
 * registration, menu clicks and view setup are empty, and newInstance returns a new instance with
 * no arguments set.
 */
package com.velrilia.ll.view.fragment.login

import android.view.MenuItem
import android.view.View

import com.velrilia.ll.R
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem

class LoginPhoneFragment : BaseTabFragment() {


    override fun getLayoutId(): Int = R.layout.fragment_login_phone
    override fun getLogTag(): String = "LoginPhoneFragment"

    override fun registerPortalMenu() {
        // do nothing
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {

    }

    override fun initView(root: View?) {

    }

    companion object {
        fun newInstance() =
            LoginPhoneFragment().apply {

            }
    }
}
