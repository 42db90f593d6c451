/*
 * Captures every argument of V4ScreensSurveyKt.ShapeDetails, including a GeometryKind and a K4.a_2
 * callback, so that i can reissue the same call with the t0.k_2 object it receives.
 */
package com.telriza.app.ui2;

public final class GridLayoutComposable implements K4.p_2 {
    public final D0.u_2 $pl;
    public final int $index;
    public final int $count;
    public final GeometryKind $shape;
    public final boolean $showColumn;
    public final K4.a_2 $showPlanTime;
    public final int $changed;

    public GridLayoutComposable(D0.u_2 pl, int index, int count, GeometryKind shape, boolean showColumn, K4.a_2 showPlanTime, int changed) {
        this.$pl = pl;
        this.$index = index;
        this.$count = count;
        this.$shape = shape;
        this.$showColumn = showColumn;
        this.$showPlanTime = showPlanTime;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only getClass is called on the second argument above, so a null there throws but its
        // value is never read; the captured mask then has its low bit forced on before going
        // through I4.a_2.x.
        int flags = this.$changed | 1;
        V4ScreensSurveyKt.ShapeDetails(this.$pl, this.$index, this.$count, this.$shape, this.$showColumn, this.$showPlanTime, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
