// Stand-in for XPopup (com.lxj:xpopup), which no registry here serves: second name of XPopupUtils used by
// some callers; OO00000 = app width.
package com.lxj.xpopup.util;

import android.content.Context;

public class Oooooo_2 {
    private Oooooo_2() {
    }

    public static int OO00000(Context context) {
        return XPopupUtils.OO00000(context);
    }
}
