package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LineDrawAction implements Function0 {
    /**
     * Holds the AppNavigator despite the field name state.
     */
    public final AppNavigator state;
    public final MutableState<Float> leftTop;
    public final MutableState<Float> leftBottom;
    public final MutableState<Float> rightTop;
    public final MutableState<Float> rightBottom;
    public final MutableState<Float> centerX;
    public final MutableState<Float> centerY;
    public final MutableState<Float> extra;

    public LineDrawAction(AppNavigator navigator, MutableState<Float> leftTop, MutableState<Float> leftBottom, MutableState<Float> rightTop, MutableState<Float> rightBottom, MutableState<Float> centerX, MutableState<Float> centerY, MutableState<Float> extra) {
        this.state = navigator;
        this.leftTop = leftTop;
        this.leftBottom = leftBottom;
        this.rightTop = rightTop;
        this.rightBottom = rightBottom;
        this.centerX = centerX;
        this.centerY = centerY;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        AlignScreenKt.commitInput(this.state, this.leftTop, this.leftBottom, this.rightTop, this.rightBottom, this.centerX, this.centerY, this.extra, "left-right");
        return Unit.INSTANCE;
    }
}
