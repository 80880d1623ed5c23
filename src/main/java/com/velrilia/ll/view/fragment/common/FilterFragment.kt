package com.velrilia.ll.view.fragment.common

import android.view.MenuItem
import com.pridedex.base.mvp.fragment.BaseTabFragment
import com.pridedex.interfaces.entities.PortalMenuItem

/**
 * Base of the content pages embedded in other screens (profile moments, basic info): they add no
 * menu items to the portal, so only the layout and initView are left to them.
 */
abstract class FilterFragment : BaseTabFragment() {

    /**
     * Registers nothing, so these pages add no items to the portal menu.
     */
    override fun registerPortalMenu() {
    }

    override fun onPortletMenuItemClick(menuItem: MenuItem?, portletItem: PortalMenuItem?) {
    }
}
