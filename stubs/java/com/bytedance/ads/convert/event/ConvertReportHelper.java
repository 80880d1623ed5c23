// Stand-in for the Ocean Engine ad-conversion SDK (com.bytedance.ads.convert.event), which no
// registry here serves: conversion events, only logged (see BDConvert).
package com.bytedance.ads.convert.event;

import com.bytedance.ads.convert.BDConvert;

public class ConvertReportHelper {

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency,
                                       boolean isSuccess, int amount) {
        BDConvert.INSTANCE.log("purchase event not reported: " + type + " " + id + " success=" + isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        BDConvert.INSTANCE.log("register event not reported: " + method + " success=" + isSuccess);
    }
}
