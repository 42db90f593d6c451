/*
 * Switches to a stored page. It first calls k(page) on the captured t0.m0_2 and then records the
 * same page through InputHolder.setHomeTab, so both always receive one number.
 */
package com.telriza.app.ui2;

public final class PageScopeAction implements K4.a_2 {
    public final int $page;
    public final t0.m0_2 $scope;

    public PageScopeAction(int page, t0.m0_2 scope) {
        this.$page = page;
        this.$scope = scope;
    }

    @Override
    public final Object c() {
        t0.m0_2 scope = this.$scope;
        int page = this.$page;
        scope.k(page);
        InputHolder.INSTANCE.getClass();
        InputHolder.setHomeTab(page);
        return w4.q_2.a;
    }
}
