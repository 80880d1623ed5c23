// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves: reads the address data, the raw
// resource wheelpicker_china_address (data of the npm package china-area-data 5.0.1, MIT licence,
// (c) 2016 Airyland; see wheelpicker_china_address_license): an object of code -> {child code ->
// name}, "86" holding the provinces. A city without counties, or a province without cities, gets one
// entry with an empty name so every level has something to pick.
package com.github.gzuliyujiang.wheelpicker.utility;

import android.content.Context;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AddressJsonParser {
    private static volatile List<ProvinceEntity> cache;

    private AddressJsonParser() {
    }

    public static List<ProvinceEntity> parse(Context context) {
        List<ProvinceEntity> result = cache;
        if (result != null) return result;
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        int id = app.getResources().getIdentifier("wheelpicker_china_address", "raw", app.getPackageName());
        try (InputStream in = app.getResources().openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject all = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            result = new ArrayList<>();
            for (String pCode : codes(all.getJSONObject("86"))) {
                List<CityEntity> cities = new ArrayList<>();
                for (String cCode : codes(all.optJSONObject(pCode))) {
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONObject countyNames = all.optJSONObject(cCode);
                    for (String aCode : codes(countyNames)) counties.add(new CountyEntity(aCode, countyNames.getString(aCode)));
                    if (counties.isEmpty()) counties.add(new CountyEntity(cCode, ""));
                    cities.add(new CityEntity(cCode, all.getJSONObject(pCode).getString(cCode), counties));
                }
                if (cities.isEmpty()) {
                    List<CountyEntity> none = new ArrayList<>();
                    none.add(new CountyEntity(pCode, ""));
                    cities.add(new CityEntity(pCode, "", none));
                }
                result.add(new ProvinceEntity(pCode, all.getJSONObject("86").getString(pCode), cities));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("address data unreadable", e);
        }
        cache = result;
        return result;
    }

    private static List<String> codes(JSONObject object) {
        List<String> codes = new ArrayList<>();
        if (object == null) return codes;
        for (Iterator<String> it = object.keys(); it.hasNext(); ) codes.add(it.next());
        Collections.sort(codes);
        return codes;
    }
}
