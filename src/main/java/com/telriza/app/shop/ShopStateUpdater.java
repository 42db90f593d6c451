/*
 * Index callback with two jobs, chosen by the constructor used. Kind 1 stores its states in fields
 * whose names do not match their contents. Kind 0 treats the index as a position, clears the
 * selection and launches SubmitCommentCoroutine for the stored order. Kind 1 uses the index to
 * pick from the options list, selects that option and resets seven dependent states.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;

import java.util.List;

public final class ShopStateUpdater implements I4.l_2 {
    public final int kind;
    public final u0.n0_2 $addressList;
    public final Object $comment;
    public final Object $ctx;
    public final u0.n0_2 $detail;
    public final u0.n0_2 $selected;
    public final Object $repo;
    public final Object $trackingList;
    public final Object $trackingLoading;
    public final Object $tracking;

    public ShopStateUpdater(E0.s_2 tracking, E0.s_2 trackingList, X4.c_2 scope, Context context, LuopanRepository luopanRepository, MallOrder mallOrder, u0.n0_2 selected, u0.n0_2 addressList, u0.n0_2 detail) {
        this.kind = 0;
        this.$ctx = scope;
        this.$selected = selected;
        this.$repo = luopanRepository;
        this.$comment = mallOrder;
        this.$trackingLoading = context;
        this.$tracking = tracking;
        this.$trackingList = trackingList;
        this.$addressList = addressList;
        this.$detail = detail;
    }

    /**
     * Field mapping for kind 1: $addressList holds comment, $repo holds addressList, $comment
     * holds tracking, $trackingLoading holds trackingList, $tracking holds trackingLoading and
     * $trackingList holds trackingError.
     */
    public ShopStateUpdater(List options, u0.n0_2 selected, u0.n0_2 comment, u0.n0_2 detail, u0.n0_2 addressList, u0.n0_2 tracking, u0.n0_2 trackingList, u0.n0_2 trackingLoading, u0.n0_2 trackingError) {
        this.kind = 1;
        this.$ctx = options;
        this.$selected = selected;
        this.$addressList = comment;
        this.$detail = detail;
        this.$repo = addressList;
        this.$comment = tracking;
        this.$trackingLoading = trackingList;
        this.$tracking = trackingLoading;
        this.$trackingList = trackingError;
    }

    @Override
    public final Object b(Object obj) {
        int kind = this.kind;
        // In both branches a null argument fails on unboxing and a non-Integer argument fails on
        // the cast.
        Integer index = (Integer) obj;
        switch (kind) {
            case 0: {
                int position = index;
                // The selection is cleared before the launch, so it is already null when the
                // coroutine starts.
                this.$selected.setValue(null);
                MallOrder order = (MallOrder) this.$comment;
                X4.c_2 scope = (X4.c_2) this.$ctx;
                u0.n0_2 addressList = this.$addressList;
                u0.n0_2 detail = this.$detail;
                LuopanRepository repo = (LuopanRepository) this.$repo;
                Context context = (Context) this.$trackingLoading;
                E0.s_2 tracking = (E0.s_2) this.$tracking;
                E0.s_2 trackingList = (E0.s_2) this.$trackingList;
                S4.f_2.b(scope, null, null, new SubmitCommentCoroutine(repo, order, position, context, scope, tracking, trackingList, addressList, detail, null), 3);
                return u4.q_2.a;
            }
            default: {
                int position = index;
                // get throws IndexOutOfBoundsException for an index outside options. With options
                // ["a", "b"] and index 1, "b" is selected.
                String str = (String) ((List) this.$ctx).get(position);
                this.$selected.setValue(str);
                // In the constructor's terms, comment and detail become null, addressList and
                // tracking become v4.t_2.a, trackingList and trackingLoading become null, and
                // trackingError becomes false.
                this.$addressList.setValue(null);
                this.$detail.setValue(null);
                v4.t_2 emptyList = v4.t_2.a;
                ((u0.n0_2) this.$repo).setValue(emptyList);
                ((u0.n0_2) this.$comment).setValue(emptyList);
                ((u0.n0_2) this.$trackingLoading).setValue(null);
                ((u0.n0_2) this.$tracking).setValue(null);
                ((u0.n0_2) this.$trackingList).setValue(Boolean.FALSE);
                return u4.q_2.a;
            }
        }
    }
}
