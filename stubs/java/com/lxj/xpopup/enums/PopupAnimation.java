// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the built-in show/dismiss animations.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom, TranslateFromTop
}
