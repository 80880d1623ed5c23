// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the kind of popup, kept in the popup's config (core.Ooooooooo).
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer
}
