/*
 * Bundles everything loadProducts needs, which is a scope, a repository, a category id, an item
 * list and eight state holders. When a is invoked, it starts one loadProducts call with them,
 * always passing 1 as the final argument.
 */
package com.telriza.app.shop;

import E0.s_2;
import I4.a_2;
import S4.E_2;
import u0.k0_2;
import u0.n0_2;
import u4.q_2;

public final class ShopLoadTask2 implements a_2{
    public final E_2 scope;
    public final ShopRepository repository;
    public final int categoryId;
    public final s_2 items;
    public final n0_2 productsState;
    public final n0_2 loadingState;
    public final n0_2 errorState;
    public final n0_2 hasMoreState;
    public final k0_2 pageState;
    public final n0_2 messageState;
    public final k0_2 totalState;
    public final k0_2 offsetState;

    /**
     * The constructor order differs from loadProducts' argument order, since here the three k0_2
     * holders come before the five n0_2 ones; when adding a parameter, match arguments by name,
     * not by position.
     */
    public ShopLoadTask2(int categoryId, s_2 items, E_2 scope, ShopRepository repository, k0_2 pageState, k0_2 totalState, k0_2 offsetState, n0_2 productsState, n0_2 loadingState, n0_2 errorState, n0_2 hasMoreState, n0_2 messageState) {
        this.scope = scope;
        this.repository = repository;
        this.categoryId = categoryId;
        this.items = items;
        this.productsState = productsState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.hasMoreState = hasMoreState;
        this.pageState = pageState;
        this.messageState = messageState;
        this.totalState = totalState;
        this.offsetState = offsetState;
    }

    @Override
    public final Object a() {
        ShopCategoryScreenKt.loadProducts(this.scope, this.repository, this.categoryId, this.items, this.productsState, this.loadingState, this.errorState, this.hasMoreState, this.pageState, this.messageState, this.totalState, this.offsetState, 1);
        return q_2.a;
    }
}
