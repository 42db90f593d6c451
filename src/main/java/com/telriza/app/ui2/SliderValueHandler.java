/*
 * Holds two setter callbacks, selected by i, that share the same pair of states. Variant 0 maps an
 * Integer through n4.n_2.a into $shewei and clears the running state. The other variant stores a
 * Float and sets running to false.
 */
package com.telriza.app.ui2;

public final class SliderValueHandler implements K4.l_2 {
    public final int i;
    public final t0.p0_2 $shewei;
    public final t0.p0_2 $running$delegate;

    public SliderValueHandler(int i, t0.p0_2 shewei, t0.p0_2 running) {
        this.i = i;
        this.$shewei = shewei;
        this.$running$delegate = running;
    }

    @Override
    public final Object b(Object obj) {
        switch (this.i) {
            case 0:
                // A null argument throws NullPointerException on unboxing, before either state is
                // written.
                int value = (Integer) obj;
                n4.n_2.INSTANCE.getClass();
                Integer __bxiDivisor = n4.n_2.a(value);
                this.$shewei.setValue(__bxiDivisor);
                this.$running$delegate.setValue(null);
                return w4.q_2.a;
            default:
                Float masterSize = (Float) obj;
                // getClass() makes a null Float fail here, before either state changes.
                masterSize.getClass();
                this.$shewei.setValue(masterSize);
                this.$running$delegate.setValue(Boolean.FALSE);
                return w4.q_2.a;
        }
    }
}
