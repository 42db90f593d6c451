/*
 * Takes a new double value and passes it, together with thirteen state holders, to
 * DestinyScreensKt.applyDirectionState. After that call it clears the loading holder.
 */
package com.telriza.app.ui2;

public final class SizeUpdater implements K4.l_2 {
    public final t0.p0_2 align;
    public final t0.p0_2 color;
    public final t0.p0_2 count;
    public final t0.p0_2 depth;
    public final t0.p0_2 height;
    public final t0.p0_2 loading;
    public final t0.p0_2 offset;
    public final t0.p0_2 opacity;
    public final t0.p0_2 rotation;
    public final t0.p0_2 scale;
    public final t0.p0_2 size;
    public final t0.p0_2 source;
    public final t0.p0_2 speed;
    public final t0.p0_2 width;

    public SizeUpdater(t0.p0_2 $source, t0.p0_2 $size, t0.p0_2 $count, t0.p0_2 $color, t0.p0_2 $speed, t0.p0_2 $width, t0.p0_2 $height, t0.p0_2 $depth, t0.p0_2 $scale, t0.p0_2 $align2, t0.p0_2 $opacity2, t0.p0_2 $rotation2, t0.p0_2 $offset2, t0.p0_2 $loading2) {
        this.source = $source;
        this.size = $size;
        this.count = $count;
        this.color = $color;
        this.speed = $speed;
        this.width = $width;
        this.height = $height;
        this.depth = $depth;
        this.scale = $scale;
        this.align = $align2;
        this.opacity = $opacity2;
        this.rotation = $rotation2;
        this.offset = $offset2;
        this.loading = $loading2;
    }

    @Override
    public final Object b(Object p0) {
        // Unboxing means a null or non-Double argument throws here, before any state is touched.
        double doubleValue = (Double) p0;
        DestinyScreensKt.applyDirectionState(this.source, this.size, this.count, this.color, this.speed, this.width, this.height, this.depth, this.scale, this.align, this.opacity, this.rotation, this.offset, doubleValue);
        // Loading is cleared only after applyDirectionState returns. If that call throws, loading
        // keeps its old value.
        this.loading.setValue(Boolean.FALSE);
        return w4.q_2.a;
    }
}
