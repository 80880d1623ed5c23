/*
 * Publishes the running MyApp through a static field, and fills prefers, clientPref and
 * configService before MyApp's own onCreate runs.
 */
package com.velrilia.ll;

import com.velrilia.ll.manager.ConfigManagerSingleton;

public final class MyApp_
    extends MyApp
{

    public static MyApp instance;

    @Override
    public void onCreate() {
        MyApp_.instance = this;
        // Runs before super.onCreate so that MyApp's onCreate can already use the three fields.
        initComponents();
        super.onCreate();
    }

    public final void initComponents() {
        prefers = new AppPrefs(this);
        clientPref = new prefs.ClientPref_(this);
        configService = ConfigManagerSingleton.getInstance_(this);
    }

    public static MyApp getInstance() {
        return instance;
    }

}
