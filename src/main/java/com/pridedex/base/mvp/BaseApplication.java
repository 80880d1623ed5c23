package com.pridedex.base.mvp;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

import com.velrilia.ll.utils.AppComponent;

/**
 * Application base of the MVP layer: owns the injection component and gives static access to the
 * application context.
 */
public abstract class BaseApplication extends Application {

    private static Context appContext;

    static {
        // The screens' refresh layouts carry no header or footer of their own; pulling needs one.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
        // The creators are set while the class loads, before any layout is built. Each layout gets
        // its own blank view.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new RefreshFooterWrapper(new View(context)));
    }
    /**
     * Set by nothing in this layer; the beauty engine is not initialised here, so it stays false.
     */
    private static boolean alreadyInitFace = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getAppContext returns null, as it does for content providers created
        // before onCreate.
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
