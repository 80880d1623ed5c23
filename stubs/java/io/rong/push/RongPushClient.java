// Stand-in for RongCloud Push (io.rong.push.RongPushClient), which no registry here serves. There is
// no vendor push service here: the config is kept and the absence is logged; new messages arrive
// only over the IM connection while the app runs.
package io.rong.push;

import io.rong.common.RLog;
import io.rong.push.pushconfig.PushConfig;

public class RongPushClient {
    private static PushConfig sPushConfig;

    public static void setPushConfig(PushConfig config) {
        sPushConfig = config;
        RLog.i("RongPushClient", "no vendor push channel in this build; messages arrive over the IM connection only");
    }

    public static PushConfig getPushConfig() {
        return sPushConfig;
    }
}
