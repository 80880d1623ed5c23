// Stand-in for RongCloud IMLib (io.rong.common.ParcelUtils), which no registry here serves: null-safe
// Parcel helpers used by message contents. Each value is written as a presence flag then the value;
// objects that are not strings or numbers travel as JSON, so entity classes need not be Parcelable.
package io.rong.common;

import android.os.Parcel;

import com.google.gson.Gson;

public class ParcelUtils {

    private static final int EXIST = 1;
    private static final int NOT_EXIST = 0;
    private static final Gson GSON = new Gson();

    public static void writeToParcel(Parcel out, String value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeString(value);
        }
    }

    public static void writeToParcel(Parcel out, Integer value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeInt(value);
        }
    }

    public static void writeToParcel(Parcel out, Long value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeLong(value);
        }
    }

    public static void writeToParcel(Parcel out, Double value) {
        if (value == null) {
            out.writeInt(NOT_EXIST);
        } else {
            out.writeInt(EXIST);
            out.writeDouble(value);
        }
    }

    public static void writeToParcel(Parcel out, Object value) {
        writeToParcel(out, value == null ? null : GSON.toJson(value));
    }

    public static String readFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readString() : null;
    }

    public static int readIntFromParcel(Parcel in) {
        return in.readInt() == EXIST ? in.readInt() : 0;
    }

    public static <T> T readFromParcel(Parcel in, Class<T> cls) {
        String json = readFromParcel(in);
        return json == null ? null : GSON.fromJson(json, cls);
    }
}
