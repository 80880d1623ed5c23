// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: the pick from a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
