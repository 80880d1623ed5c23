// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: a city of the address data with its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.List;

public class CityEntity {
    private final String code;
    private final String name;
    private final List<CountyEntity> countyList;

    public CityEntity(String code, String name, List<CountyEntity> countyList) {
        this.code = code;
        this.name = name;
        this.countyList = countyList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    @Override
    public String toString() {
        return name;
    }
}
