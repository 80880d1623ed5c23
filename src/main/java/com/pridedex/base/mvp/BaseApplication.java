package com.pridedex.base.mvp;

import android.app.Application;
import android.content.Context;

import com.velrilia.ll.utils.AppComponent;

/**
 * Application base of the MVP layer: owns the injection component and gives static access to the
 * application context.
 */
public abstract class BaseApplication extends Application {

    private static Context appContext;
    /**
     * Set by nothing in this layer; the beauty engine is not initialised here, so it stays false.
     */
    private static boolean alreadyInitFace = false;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public abstract AppComponent component();

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean isAlreadyInitFace() {
        return alreadyInitFace;
    }
}
