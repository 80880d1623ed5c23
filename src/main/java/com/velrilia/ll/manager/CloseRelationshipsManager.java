package com.velrilia.ll.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide cache of the intimacy with each close friend, keyed by target id; the chat screen
 * writes the latest value it receives.
 */
public class CloseRelationshipsManager {

    private static final Map<String, Float> intimacies = new ConcurrentHashMap<>();

    public static void add(String targetId, float intimacy) {
        // ConcurrentHashMap rejects null keys, so a null targetId throws. A later value replaces
        // the earlier one.
        intimacies.put(targetId, intimacy);
    }
}
