package com.pridedex.base.mvp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.pridedex.base.mvp.fragment.BaseTabFragment;
import com.pridedex.interfaces.entities.PortalMenuItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity hosting "portlets": the activity itself and its tab fragments, each identified by its
 * class name. Every portlet registers its own menu items; the options menu shows the items of the
 * activity and of the fragments currently visible (plus items marked alwaysShow), and a click
 * goes back to the portlet that registered the item.
 */
public abstract class PortalActivity extends CommonActivity {

    /**
     * Insertion order decides menu order. Replacing a portlet's items keeps its original position.
     */
    private final Map<String, List<PortalMenuItem>> portletMenus = new LinkedHashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity's own items count as always shown only when registered under
        // getClass().getName().
        createPortalMenu();
    }

    /**
     * Registers the menu items of one portlet; append false replaces what the portlet had.
     */
    public void registerPortletMenus(String portletId, List<PortalMenuItem> items, boolean append) {
        List<PortalMenuItem> list = portletMenus.get(portletId);
        // When the portlet has no items yet, append true behaves like replace.
        if (list == null || !append) {
            list = new ArrayList<>();
            portletMenus.put(portletId, list);
        }
        list.addAll(items);
        // Makes onCreateOptionsMenu rebuild the menu with the new items.
        invalidateOptionsMenu();
    }

    /**
     * Returns the item with this menu id registered by the portlet, or null.
     */
    public PortalMenuItem getPortletMenuItem(String portletId, int menuId) {
        List<PortalMenuItem> list = portletMenus.get(portletId);
        if (list == null) {
            return null;
        }
        // When menu ids repeat, the first item registered wins.
        for (PortalMenuItem item : list) {
            if (item.getMenuId() == menuId) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items added by super stay in the menu, and portal items follow them.
        super.onCreateOptionsMenu(menu);
        for (Map.Entry<String, List<PortalMenuItem>> entry : portletMenus.entrySet()) {
            boolean shown = isPortletShown(entry.getKey());
            for (PortalMenuItem item : entry.getValue()) {
                if (!shown && !item.isAlwaysShow()) {
                    continue;
                }
                MenuItem menuItem = menu.add(Menu.NONE, item.getMenuId(), Menu.NONE, item.getTitle());
                // 0 means no icon.
                if (item.getIconRes() != 0) {
                    menuItem.setIcon(item.getIconRes());
                }
                menuItem.setShowAsAction(item.getShowAsAction());
                menuItem.setCheckable(item.isCheckable());
                menuItem.setChecked(item.isChecked());
                menuItem.setVisible(item.isVisible());
            }
        }
        // Always true, so the menu is shown even when it has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        for (Map.Entry<String, List<PortalMenuItem>> entry : portletMenus.entrySet()) {
            String portletId = entry.getKey();
            boolean shown = isPortletShown(portletId);
            for (PortalMenuItem item : entry.getValue()) {
                // This uses the same visibility rule as onCreateOptionsMenu. When ids repeat, the
                // first visible portlet in registration order gets the click.
                if (item.getMenuId() != menuItem.getItemId() || (!shown && !item.isAlwaysShow())) {
                    continue;
                }
                // When the portlet's fragment is not in the fragment manager, an alwaysShow item
                // is handled by the activity.
                BaseTabFragment fragment = findTabFragment(portletId);
                if (fragment != null) {
                    fragment.onPortletMenuItemClick(menuItem, item);
                } else {
                    onPortletMenuItemClick(menuItem, portletId, item);
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The activity's own portlet is always shown; a fragment's only while it is visible.
     */
    private boolean isPortletShown(String portletId) {
        // Uses the runtime class, so a subclass registers under its own name.
        if (portletId.equals(getClass().getName())) {
            return true;
        }
        BaseTabFragment fragment = findTabFragment(portletId);
        return fragment != null && fragment.isVisible();
    }

    private BaseTabFragment findTabFragment(String portletId) {
        // Only this activity's top-level fragments are searched, so child fragments are never
        // found. Two instances of one class share an id, and the first one found is used.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseTabFragment
                    && portletId.equals(((BaseTabFragment) fragment).getPortletId())) {
                return (BaseTabFragment) fragment;
            }
        }
        return null;
    }

    public abstract void createPortalMenu();

    public abstract void onPortletMenuItemClick(MenuItem menuItem, String portlet, PortalMenuItem portletMenuItem);

    public abstract void showTitle(String name);

    public abstract void showUnreadMsgCount(BaseTabFragment fragment, int num);

    public abstract void isShowNetWorkAppMsg(boolean isShow);
}
