// Stand-in for RongCloud IMKit (io.rong.imkit.config.NotificationConfig), which no registry here
// serves: the app's hook over the kit's new-message notifications.
package io.rong.imkit.config;

import io.rong.imkit.notification.DefaultInterceptor;

public class NotificationConfig {
    private volatile DefaultInterceptor mInterceptor;

    public void setInterceptor(DefaultInterceptor interceptor) {
        mInterceptor = interceptor;
    }

    public DefaultInterceptor getInterceptor() {
        return mInterceptor;
    }
}
