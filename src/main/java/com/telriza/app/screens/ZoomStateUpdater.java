/*
 * Reads only the second and third callback arguments: the third multiplies the stored scale, and
 * the second feeds the offset update.
 */
package com.telriza.app.screens;

/** Applies a zoom gesture: scales within 1..5 and pans only while zoomed in. */
public final class ZoomStateUpdater implements I4.r_2 {
	public final u0.n0_2 scale;
	public final u0.n0_2 offset;

	public ZoomStateUpdater(u0.n0_2 scale, u0.n0_2 offset) {
		this.scale = scale;
		this.offset = offset;
	}

	@Override
	public final Object l(Object o, Object o1, Object o2, Object o3) {
		float prevScale = N4.e_2.A(((Number) this.scale.getValue()).floatValue() * ((Float) o2).floatValue(), 1f, 5f);
		this.scale.setValue(prevScale);
		float scaleValue = ((Number) this.scale.getValue()).floatValue();
		// The stored offset is combined with o1 through M0.c_2.i only when the scale just written
		// exceeds 1; at exactly 1 the packed offset is reset to 0L.
		long packedValue = scaleValue > 1f ? M0.c_2.i(((M0.c_2) this.offset.getValue()).a, ((M0.c_2) o1).a) : 0L;
		this.offset.setValue(new M0.c_2(packedValue));
		return u4.q_2.a;
	}
}
