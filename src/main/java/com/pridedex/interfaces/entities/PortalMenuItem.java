/*
 * Describes one toolbar menu entry: an id, a title, an icon resource, a show-as-action mode and
 * five boolean flags. Each getter and setter only reads or writes its own public field, with no
 * checks.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

/**
 * One toolbar menu entry of a portal screen. Screens set the flags either as fields
 * (item.alwaysShow) or through the accessors (item.isAlwaysShow); both reach the same value.
 */
public class PortalMenuItem implements Serializable {
    public int menuId;
    public String title;
    /**
     * Zero by default, and Android never assigns zero as a resource id.
     */
    public int iconRes;
    public int showAsAction;
    /**
     * The only flag that starts true, so a new item is visible while checkable, checked,
     * alwaysShow and autoHide all start false.
     */
    public boolean visible = true;
    public boolean checkable;
    /**
     * Nothing here ties checked to checkable, so an item can be marked checked while it is not
     * checkable.
     */
    public boolean checked;
    public boolean alwaysShow;
    public boolean autoHide;

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getShowAsAction() {
        return showAsAction;
    }

    public void setShowAsAction(int showAsAction) {
        this.showAsAction = showAsAction;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isAlwaysShow() {
        return alwaysShow;
    }

    public void setAlwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean isAutoHide() {
        return autoHide;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }
}
