/*
 * Wraps a LuopanApi client and a Gson instance, both fetched once from shared providers in the
 * constructor, and exposes them through static accessors. searchRecords fills in defaults for the
 * arguments flagged in its mask. It then runs a SanliaoAnalyzeCoroutine on the IO dispatcher
 * through withContext, and the caller's continuation waits until that finishes.
 */
package com.telriza.app.liqi;

import collections.EmptyList;

import com.telriza.app.luopanapi.LuopanApi;
import com.telriza.app.luopanapi.LuopanServices;

import concurrency.CoroutineBuildersKt;
import concurrency.Dispatchers;

import continuations.BaseContinuation;

import json.Gson;

import app.data.GsonProvider;

import scheduling.CoroutineDispatcher;
import scheduling.IoDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class SanliaoRepository {
    public static final int $stable = 8;
    private final LuopanApi api;
    private final Gson gson;

    public SanliaoRepository() {
        LuopanServices.INSTANCE.getClass();
        this.api = LuopanServices.INSTANCE.getApi();
        GsonProvider.INSTANCE.getClass();
        this.gson = GsonProvider.getGson();
    }

    public static final LuopanApi getApi(SanliaoRepository sanliaoRepository) {
        return sanliaoRepository.api;
    }

    public static final Gson getGson(SanliaoRepository sanliaoRepository) {
        return sanliaoRepository.gson;
    }

    // Each set bit of i2 replaces the matching argument with its default value.
    public static Object searchRecords(SanliaoRepository sanliaoRepository, String str, String str2, String str3, List list, ArrayList arrayList, List list2, String str4, List list3, boolean z, String str5, int i, String str6, BaseContinuation continuation, int i2) {
        String str7;
        String str11;
        List list4;
        List list5;
        List list6;
        List list7;
        boolean z2;
        String str8;
        int i3;
        String str9;
        String str12;
        // Bit values map to arguments as 2 str2, 4 str3, 8 list, 16 arrayList, 32 list2, 128 str4,
        // 256 list3, 512 z, 1024 str5, 2048 i and 4096 str6. Bits 1 and 64 are never checked, so
        // str always passes through. Strings default to "", lists to EmptyList.INSTANCE, z to
        // false and i to 0.
        String str10 = "";
        // For i2 = 6 (bits 2 and 4), str2 and str3 become "" and every other argument is used as
        // given.
        if ((i2 & 2) != 0) {
            str7 = str10;
        } else {
            str7 = str2;
        }
        if ((i2 & 4) != 0) {
            str11 = str10;
        } else {
            str11 = str3;
        }
        EmptyList emptyList = EmptyList.INSTANCE;
        if ((i2 & 8) != 0) {
            list4 = emptyList;
        } else {
            list4 = list;
        }
        if ((i2 & 16) != 0) {
            list5 = emptyList;
        } else {
            list5 = arrayList;
        }
        if ((i2 & 32) != 0) {
            list6 = emptyList;
        } else {
            list6 = list2;
        }
        if ((i2 & 128) != 0) {
            str9 = str10;
        } else {
            str9 = str4;
        }
        if ((i2 & 256) != 0) {
            list7 = emptyList;
        } else {
            list7 = list3;
        }
        if ((i2 & 512) != 0) {
            z2 = false;
        } else {
            z2 = z;
        }
        if ((i2 & 1024) != 0) {
            str8 = str10;
        } else {
            str8 = str5;
        }
        if ((i2 & 2048) != 0) {
            i3 = 0;
        } else {
            i3 = i;
        }
        if ((i2 & 4096) != 0) {
            str12 = str10;
        } else {
            str12 = str6;
        }
        CoroutineDispatcher coroutineDispatcher = Dispatchers.DEFAULT;
        // Arguments reach the coroutine in a different order from the signature: list2 and list3
        // come before the repository, and arrayList comes before list, followed later by a literal
        // 0 and a trailing null.
        return CoroutineBuildersKt.withContext(IoDispatcher.INSTANCE, new SanliaoAnalyzeCoroutine(str, str7, str11, list6, list7, sanliaoRepository, list5, list4, 0, str9, z2, str8, i3, str12, null), continuation);
    }
}
