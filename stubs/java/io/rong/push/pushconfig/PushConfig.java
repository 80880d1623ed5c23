// Stand-in for RongCloud Push (io.rong.push.pushconfig.PushConfig), which no registry here serves:
// the vendor push settings. No vendor channel can be enabled in this stand-in.
package io.rong.push.pushconfig;

public class PushConfig {

    private PushConfig() {
    }

    public static class Builder {
        public PushConfig build() {
            return new PushConfig();
        }
    }
}
