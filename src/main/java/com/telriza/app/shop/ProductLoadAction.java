/*
 * Captures everything a shop search needs and, when invoked, runs ShopSearchScreenKt.submitSearch
 * with it. That covers the controller, query and result states, scope, repository, focus target,
 * the loading, error and empty states, and the page and total counters. It holds no state of its
 * own, so each call searches with whatever the captured states hold at that moment.
 */
package com.telriza.app.shop;

public final class ProductLoadAction implements I4.a_2 {
    public final g1.j1_2 controller;
    public final u0.n0_2 queryState;
    public final u0.n0_2 resultState;
    public final X4.c_2 scope;
    public final ShopRepository repository;
    public final E0.s_2 focusTarget;
    public final u0.n0_2 loadingState;
    public final u0.n0_2 errorState;
    public final u0.n0_2 emptyState;
    public final u0.k0_2 pageState;
    public final u0.k0_2 totalState;

    public ProductLoadAction(g1.j1_2 controller, u0.n0_2 queryState, u0.n0_2 resultState, X4.c_2 scope, ShopRepository repository, E0.s_2 focusTarget, u0.n0_2 loadingState, u0.n0_2 errorState, u0.n0_2 emptyState, u0.k0_2 pageState, u0.k0_2 totalState) {
        this.controller = controller;
        this.queryState = queryState;
        this.resultState = resultState;
        this.scope = scope;
        this.repository = repository;
        this.focusTarget = focusTarget;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.pageState = pageState;
        this.totalState = totalState;
    }

    @Override
    public final Object a() {
        u0.n0_2 queryState = this.queryState;
        u0.n0_2 resultState = this.resultState;
        X4.c_2 scope = this.scope;
        u0.k0_2 pageState = this.pageState;
        u0.k0_2 totalState = this.totalState;
        // Arguments go in the same order as the constructor's. Swapping two states of the same
        // type would still compile but would feed the search the wrong values.
        ShopSearchScreenKt.submitSearch(this.controller, queryState, resultState, scope, this.repository, this.focusTarget, this.loadingState, this.errorState, this.emptyState, pageState, totalState);
        return u4.q_2.a;
    }
}
