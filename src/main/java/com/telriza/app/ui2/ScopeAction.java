/*
 * A callback that calls L2.j_2.j(1, $scope) and returns w4.q_2.a for either kind; kind only
 * decides which static field is read first.
 */
package com.telriza.app.ui2;

public final class ScopeAction implements K4.a_2 {
    public final int kind;
    public final t0.m0_2 $scope;

    public ScopeAction(int kind, t0.m0_2 scope) {
        this.kind = kind;
        this.$scope = scope;
    }

    @Override
    public final Object c() {
        // Only 0 takes the first branch; every other value, including negatives, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                int offsetValue = V4ScreensDHubKt.luopanOffsetDegrees$delegate;
                L2.j_2.j(1, this.$scope);
                return w4.q_2.a;
            default:
                int fractionValue = AlmanacInfoKt.dragFraction$delegate;
                L2.j_2.j(1, this.$scope);
                return w4.q_2.a;
        }
    }
}
