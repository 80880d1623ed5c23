/*
 * Bundles a popup's settings into one mutable object whose public fields callers read and write
 * directly, with the constructor supplying defaults before any caller changes them. Boxed Boolean
 * fields, primitive boolean flags and ints sit side by side, and the single method hands back one
 * of the stored views.
 */
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupType;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupAnimation;

import android.graphics.PointF;
import android.view.View;

/**
 * Popup的配置类
 */
public class Ooooooooo {
    /**
     * Neither this nor the six ints that follow is set by the constructor, so they start at null
     * and 0.
     */
    public PopupType O00;
    public int O00000;
    public int O000000;
    public int O0000000;
    public int O00000000;
    public int OO000;
    public int OO0000;
    public XPopupCallback Ooooooooooo = null;
    /**
     * These are boxed, so any of them can be set to null later, unlike the primitive boolean
     * group; the constructor starts every one non-null.
     */
    public Boolean Oooooooooo,
            Ooooooooo,
            Oooooooo,
            Ooooooo,
            Oooooo;
    public View Ooooo;
    public View Oooo;
    public PopupAnimation Ooo;
    public com.lxj.xpopup.animator.Ooooooooo O0000000000;
    public PointF O000000000;
    public float O0000;
    public Boolean O000,
            O0;
    public PopupPosition OO000000000;
    public Boolean OO00000000,
            OO0000000,
            OO000000;
    public int OO00000;
    public Boolean OO00;
    public boolean OO0,
            QQOOOOOOOOO,
            QQOOOOOOOO,
            QQOOOOOOO,
            QQOOOOOO,
            QQOOOOO,
            QQOOOO,
            QQOOO,
            QQOO,
            QQO,
            Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm;
    public int Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm;
    public int Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm;
    public int Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm;

    public Ooooooooo() {
        Oooooooooo = true;
        Ooooooooo = true;
        Oooooooo = true;
        Ooooooo = true;
        Oooooo = false;
        Ooooo = null;
        Oooo = null;
        Ooo = null;
        O0000000000 = null;
        O000000000 = null;
        // 15 is the only positive numeric default; one int further down starts at -1 and the
        // others at 0.
        O0000 = 15;
        O000 = false;
        O0 = true;
        OO000000000 = null;
        OO00000000 = false;
        OO0000000 = true;
        OO000000 = true;
        OO00000 = 0;
        OO00 = true;
        OO0 = false;
        QQOOOOOOOOO = true;
        QQOOOOOOOO = true;
        QQOOOOOOO = false;
        QQOOOOOO = false;
        QQOOOOO = false;
        QQOOOO = false;
        QQOOO = false;
        QQOO = false;
        QQO = false;
        Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm = false;
        Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm = 0;
        Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm = -1;
        Mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm = 0;
    }

    /**
     * Returns the view stored in Ooooo, which stays null until a caller assigns it.
     */
    public View Ooooooooooo() {
        return Ooooo;
    }
}
