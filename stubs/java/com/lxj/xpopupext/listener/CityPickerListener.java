// Stand-in for XPopupExt (com.lxj:xpopupext), which no registry here serves.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View v);

    void onCityChange(String province, String city, String area);
}
