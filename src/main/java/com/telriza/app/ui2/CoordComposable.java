/*
 * Passes two doubles, a nullable Double and a boolean unchanged to
 * V4ScreensSurveyKt.CoordinateText. The field index is not a position: it is combined with 1 and
 * sent through I4.a_2.x as the final argument.
 */
package com.telriza.app.ui2;

public final class CoordComposable implements K4.p_2 {

    public final double value;
    public final double value1;
    /**
     * value2 is boxed, so null can reach CoordinateText, unlike the two primitive doubles.
     */
    public final Double value2;
    public final boolean value3;
    public final int index;

    public CoordComposable(double value, double value1, Double value2, boolean value3, int index) {
        this.value = value;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.index = index;
    }

    @Override
    public final Object i(Object object, Object object1) {
        t0.k_2 composer = (t0.k_2) object;
        ((Number) object1).intValue();
        V4ScreensSurveyKt.CoordinateText(
                value,
                value1,
                value2,
                value3,
                composer,
                I4.a_2.x(index | 1)
        );
        return w4.q_2.a;
    }
}
