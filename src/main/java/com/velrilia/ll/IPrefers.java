/*
 * Declares application preferences with default values, each keyed by a string resource except
 * isAgree. The APPLICATION_DEFAULT scope puts them in the default preferences file that AppPrefs
 * also reads. The keys and defaults for server address, ports and log path match AppPrefs.
 */
package com.velrilia.ll;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface IPrefers {

    @DefaultInt(value = 60, keyRes = R.string.preference_test)
    int preferenceTest();

    @DefaultString(value = "http://203.0.113.10", keyRes = R.string.preference_serverAddress)
    String serverAddress();

    @DefaultInt(value = 8080, keyRes = R.string.preference_serverHttpPort)
    int serverHttpPort();

    @DefaultInt(value = 8855, keyRes = R.string.preference_serverTcpPort)
    int serverTcpPort();

    @DefaultInt(value = 8856, keyRes = R.string.preference_serverUdpPort)
    int serverUdpPort();

    @DefaultString(value = "", keyRes = R.string.preference_logPath)
    String logPath();

    /**
     * With no keyRes given, the preference key comes from the method name, and false applies until
     * a value is stored.
     */
    @DefaultBoolean(false)
    boolean isAgree();
}
