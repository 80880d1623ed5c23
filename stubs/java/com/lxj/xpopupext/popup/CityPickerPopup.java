// Stand-in for XPopupExt (com.lxj:xpopupext), which no registry here serves: province / city / area wheels over
// the address data of the AndroidPicker stand-in (wheelpicker.utility.AddressJsonParser).
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CityPickerListener;

import java.util.List;

public class CityPickerPopup extends BottomPopupView {
    private CityPickerListener cityPickerListener;
    private WheelView provinceWheel, cityWheel, areaWheel;
    private List<ProvinceEntity> provinces;

    public CityPickerPopup(Context context) {
        super(context);
    }

    public CityPickerPopup setCityPickerListener(CityPickerListener listener) {
        this.cityPickerListener = listener;
        return this;
    }

    @Override
    protected View createImplView(ViewGroup container) {
        Context c = getContext();
        provinces = AddressJsonParser.parse(c);
        LinearLayout row = new LinearLayout(c);
        provinceWheel = new WheelView(c);
        cityWheel = new WheelView(c);
        areaWheel = new WheelView(c);
        row.addView(provinceWheel, PickerViews.column());
        row.addView(cityWheel, PickerViews.column());
        row.addView(areaWheel, PickerViews.column());
        provinceWheel.setData(provinces, 0);
        fillCities();
        provinceWheel.setOnValueChangedListener((p, o, n) -> {
            fillCities();
            changed();
        });
        cityWheel.setOnValueChangedListener((p, o, n) -> {
            fillAreas();
            changed();
        });
        areaWheel.setOnValueChangedListener((p, o, n) -> changed());
        return PickerViews.sheet(c, row, v -> dismiss(), v -> {
            if (cityPickerListener != null) cityPickerListener.onCityConfirm(name(provinceWheel), name(cityWheel), name(areaWheel), v);
            dismiss();
        });
    }

    private void fillCities() {
        cityWheel.setData(provinces.get(provinceWheel.getValue()).getCityList(), 0);
        fillAreas();
    }

    private void fillAreas() {
        CityEntity city = (CityEntity) cityWheel.getCurrentItem();
        areaWheel.setData(city == null ? null : city.getCountyList(), 0);
    }

    private static String name(WheelView wheel) {
        Object item = wheel.getCurrentItem();
        return item == null ? "" : item.toString();
    }

    private void changed() {
        if (cityPickerListener != null) cityPickerListener.onCityChange(name(provinceWheel), name(cityWheel), name(areaWheel));
    }
}
