/*
 * One-argument callback that takes a Long and hands a BatchMoveAction built with it to U4.f_2.b on
 * the scope. The action also receives the session, the D0.u_2 list, the context and three states.
 * Each call starts a separate task, and nothing here keeps them from overlapping. The
 * constructor's fifth state parameter is stored as loadingState and the sixth as errorState.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;

public final class CacheLoader implements K4.l_2 {
    public final D0.u_2 cache;
    public final U4.E_2 scope;
    public final LuopanRepository session;
    public final Context context;
    public final t0.p0_2 errorState;
    public final t0.p0_2 loadingState;
    public final t0.m0_2 cacheSink;

    public CacheLoader(D0.u_2 pointList, U4.E_2 coroutineScope, Context context, LuopanRepository rtkSession, t0.m0_2 mutableIntState, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.cache = pointList;
        this.scope = coroutineScope;
        this.session = rtkSession;
        this.context = context;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.cacheSink = mutableIntState;
    }

    @Override
    public final Object b(Object obj) {
        long deg = (Long) obj;
        BatchMoveAction task = new BatchMoveAction(this.session, this.cache, deg, this.context, this.loadingState, this.errorState, this.cacheSink, null);
        U4.f_2.b(this.scope, null, null, task, 3);
        return w4.q_2.a;
    }
}
