/*
 * Each run builds a new OpenSavedCase block over the stored service, case record, context and
 * controller, and starts it on the stored scope. Nothing guards against repeats, so repeated runs
 * start repeated blocks.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.liqi.LiqiCaseRecord;
import com.telriza.app.liqi.LiqiService;

public final class LiqiSyncAction implements I4.a_2 {
    public final LiqiCaseRecord source;
    public final LiqiService repository;
    public final X4.c_2 scope;
    public final NavActions controller;
    public final Context context;

    public LiqiSyncAction(LiqiCaseRecord source, LiqiService repository, X4.c_2 scope, NavActions controller, Context context) {
        this.source = source;
        this.repository = repository;
        this.scope = scope;
        this.controller = controller;
        this.context = context;
    }

    @Override
    public final Object a() {
        LiqiCaseRecord source = this.source;
        Context context = this.context;
        NavActions controller = this.controller;
        LiqiService repository = this.repository;
        OpenSavedCase block = new OpenSavedCase(repository, source, context, controller, null);
        // The block is handed to S4.f_2.b with the scope; the action itself returns right away
        // without waiting for the block.
        S4.f_2.b(scope, null, null, block, 3);
        return u4.q_2.a;
    }
}
