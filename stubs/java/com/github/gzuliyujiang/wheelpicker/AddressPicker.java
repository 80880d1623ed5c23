// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: province / city / county picker over
// the address data of utility.AddressJsonParser. setDefaultIndex selects the starting province.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;

import java.util.List;

public class AddressPicker extends LinkagePicker {
    private OnAddressPickedListener onAddressPickedListener;

    public AddressPicker(Activity activity) {
        super(activity);
        final List<ProvinceEntity> provinces = AddressJsonParser.parse(activity);
        setLinkageProvider(new LinkageProvider() {
            @Override
            public boolean thirdLevelVisible() {
                return true;
            }

            @Override
            public List<?> provideFirstData() {
                return provinces;
            }

            @Override
            public List<?> linkageSecondData(int firstIndex) {
                return provinces.get(firstIndex).getCityList();
            }

            @Override
            public List<?> linkageThirdData(int firstIndex, int secondIndex) {
                return provinces.get(firstIndex).getCityList().get(secondIndex).getCountyList();
            }
        });
    }

    public void setDefaultIndex(int provinceIndex) {
        this.defaultFirstIndex = provinceIndex;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener onAddressPickedListener) {
        this.onAddressPickedListener = onAddressPickedListener;
    }

    @Override
    protected void onOk() {
        if (onAddressPickedListener == null) return;
        onAddressPickedListener.onAddressPicked((ProvinceEntity) firstWheel.getCurrentItem(),
                (CityEntity) secondWheel.getCurrentItem(), (CountyEntity) thirdWheel.getCurrentItem());
    }
}
