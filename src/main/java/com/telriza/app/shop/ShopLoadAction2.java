/*
 * On each call, sets the loading state to false and hands a fresh ConfirmReceiptJob to S4.f_2.b
 * with the stored scope.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;

public final class ShopLoadAction2 implements I4.a_2 {
    public final S4.E_2 scope;
    public final u0.n0_2 loading;
    public final LuopanRepository repository;
    public final Context context;
    public final u0.n0_2 items;
    public final u0.n0_2 selected;
    public final u0.n0_2 refreshing;
    public ShopLoadAction2(S4.E_2 scope, u0.n0_2 loading, LuopanRepository repository, Context context, u0.n0_2 items, u0.n0_2 selected, u0.n0_2 refreshing) {
        super();
        this.scope = scope;
        this.loading = loading;
        this.repository = repository;
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.refreshing = refreshing;
    }
        @Override
        public final Object a() {
            // There is no guard, so repeated calls each build and pass a new job; loading is
            // written false before the job is even created.
            loading.setValue(Boolean.FALSE);
            S4.E_2 scope = this.scope;
            // The scope goes both to S4.f_2.b and into the job itself, along with items, selected
            // and refreshing.
            S4.f_2.b(scope, null, null, new ConfirmReceiptJob(this.repository, this.context, scope, this.items, this.selected, this.refreshing, null), 3);
            return u4.q_2.a;
        }
    }
