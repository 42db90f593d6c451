/*
 * Stores every argument for DianjiReadScreenKt.NoteItem and replays the call when invoked with a
 * u0.k_2 and an Integer. The stored arguments are three ArrayLists, a SegmentSelection, a List, a
 * dispatcher, two one-argument callbacks and a nested two-argument content callback. All of them
 * are passed through unchanged, in constructor order.
 */
package com.telriza.app.dianji;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackContentLambda implements I4.p_2 {
    public final Segment segment;
    public final int sourceId;
    public final ReadColors stateHolder;
    public final int count;
    public final boolean enabled;
    public final ArrayList items;
    public final ArrayList pending;
    public final ArrayList history;
    public final SegmentSelection config;
    /**
     * Declared as Object but set only from a List parameter, and cast back to List at the call.
     */
    public final Object list;
    public final N4.d_2 dispatcher;
    public final I4.l_2 onFirst;
    public final I4.l_2 onSecond;
    public final I4.p_2 content;
    public final int changedFlags;
    /**
     * Both flag ints go through u0.p1_2.b, but only changedFlags gets bit 0 set first.
     */
    public final int defaultFlags;

    public PlaybackContentLambda(Segment segment, int sourceId, ReadColors stateHolder, int count, boolean enabled,
            ArrayList items, ArrayList pending, ArrayList history, SegmentSelection config, List list,
            N4.d_2 dispatcher, I4.l_2 onFirst, I4.l_2 onSecond, I4.p_2 content,
            int changedFlags, int defaultFlags) {
        this.segment = segment;
        this.sourceId = sourceId;
        this.stateHolder = stateHolder;
        this.count = count;
        this.enabled = enabled;
        this.items = items;
        this.pending = pending;
        this.history = history;
        this.config = config;
        this.list = list;
        this.dispatcher = dispatcher;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        ((Integer) p1).intValue();
        int updateChangedFlags = u0.p1_2.b(this.changedFlags | 1);
        int i = this.defaultFlags;
        Segment segment = this.segment;
        ReadColors readColors = this.stateHolder;
        ArrayList arrayList = this.items;
        ArrayList arrayList2 = this.pending;
        ArrayList arrayList3 = this.history;
        Object obj = this.list;
        I4.l_2 unary = this.onSecond;
        I4.p_2 $composableLambdat = this.content;
        // Argument order must match NoteItem's parameters exactly. Several arguments share a type
        // (three ArrayLists, two I4.l_2 callbacks), so a swap would still compile but would send
        // data to the wrong parameter.
        DianjiReadScreenKt.NoteItem(segment, this.sourceId, readColors, this.count, this.enabled, arrayList, arrayList2, arrayList3, this.config, (List) obj, this.dispatcher, this.onFirst, unary, $composableLambdat, composer, updateChangedFlags, u0.p1_2.b(i));
        return u4.q_2.a;
    }
}
