/*
 * Typed accessors over the default SharedPreferences for a server address, HTTP, TCP and UDP
 * ports, and a log path. Each getter resolves its key from a string resource and pairs it with the
 * fallback value used while that key is unset.
 */
package com.velrilia.ll;

import android.content.Context;
import android.preference.PreferenceManager;

import io.rong.callkit.R;

import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;
import org.androidannotations.api.sharedpreferences.StringPrefField;

/**
 * 配置文件
 */
public final class AppPrefs
    extends SharedPreferencesHelper
{
    public Context context;

    /**
     * Binds to the default preferences file, which is also the one the APPLICATION_DEFAULT scope
     * in IPrefers refers to, so both see the same stored values.
     */
    public AppPrefs(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
        this.context = context;
    }

    /**
     * While nothing is stored under the resolved key, reads through this field yield 8856.
     */
    public IntPrefField getServerUdpPortField() {
        return intField(context.getString(R.string.preference_serverUdpPort), 8856);
    }

    public IntPrefField getServerTcpPortField() {
        return intField(context.getString(R.string.preference_serverTcpPort), 8855);
    }

    public IntPrefField getServerHttpPortField() {
        return intField(context.getString(R.string.preference_serverHttpPort), 8080);
    }

    public StringPrefField getServerAddressField() {
        return stringField(context.getString(R.string.preference_serverAddress), "http://203.0.113.10");
    }

    public StringPrefField getLogPathField() {
        return stringField(context.getString(R.string.preference_logPath), "");
    }

}
