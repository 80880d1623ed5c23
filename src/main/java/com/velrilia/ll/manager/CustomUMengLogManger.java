/*
 * Forwards a custom event to Umeng's MobclickAgent after copying its attributes into a
 * string-to-string map and logging that map.
 */
package com.velrilia.ll.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Custom Umeng events with attributes; entries with a null key or value are left out.
 */
public class CustomUMengLogManger {

    private static final Logger logger = Logger.getLogger(CustomUMengLogManger.class);

    public static void onEvent(Context context, String eventId, Map<?, ?> attributes) {
        Map<String, String> map = new HashMap<>();
        // attributes must be non-null. Keys and values become strings through toString, so
        // {count=3} is sent as {count="3"}. Keys with equal text collapse into one entry.
        for (Map.Entry<?, ?> entry : attributes.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                map.put(entry.getKey().toString(), entry.getValue().toString());
            }
        }
        logger.info("event " + eventId + " " + map);
        MobclickAgent.onEvent(context, eventId, map);
    }
}
