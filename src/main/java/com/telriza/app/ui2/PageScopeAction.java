/*
 * Switches to a stored page. It first calls setIntValue(page) on the captured MutableIntState and then records the
 * same page through InputHolder.setHomeTab, so both always receive one number.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PageScopeAction implements Function0 {
    public final int $page;
    public final MutableIntState $scope;

    public PageScopeAction(int page, MutableIntState scope) {
        this.$page = page;
        this.$scope = scope;
    }

    @Override
    public final Object invoke() {
        MutableIntState scope = this.$scope;
        int page = this.$page;
        scope.setIntValue(page);
        InputHolder.INSTANCE.setHomeTab(page);
        return Unit.INSTANCE;
    }
}
