/*
 * Returns one of several objects through invoke(), chosen by the int fixed at construction: 0 builds a
 * new OkHttpClient, 1 through 6 all return the shared Unit.INSTANCE, and any other value returns what CollectionsKt.listOf gives
 * for the 24-entry array.
 */
package com.telriza.app.rike;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ClientFactory implements Function0 {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Each call with id 0 makes a fresh builder and a fresh OkHttpClient, passing 15 and 30
                // with TimeUnit.SECONDS to connectTimeout and readTimeout.
                builder.connectTimeout(15L, timeUnit);
                builder.readTimeout(30L, timeUnit);
                return new OkHttpClient(builder);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                // the 24 mountains of the compass ring
                return CollectionsKt.listOf(new String[]{"壬", "子", "癸", "丑", "艮", "寅", "甲", "卯", "乙", "辰", "巽", "巳", "丙", "午", "丁", "未", "坤", "申", "庚", "酉", "辛", "戌", "乾", "亥"});
        }
    }
}
