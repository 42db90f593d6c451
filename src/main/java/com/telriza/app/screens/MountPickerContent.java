/*
 * Passes a string to r0.x2_2.b, unless the low two bits equal 2 and composer.C() is true. F2.E_2.i
 * builds the string from the mount count and two fixed text pieces.
 */
package com.telriza.app.screens;

import com.telriza.app.rtk.ntrip.NtripMount;
import java.util.List;

public final class MountPickerContent implements I4.p_2 {
    /**
     * Only size() is read, and only when invoked. Later changes to the list show up on the next
     * invoke, and a null list throws at that point.
     */
    final List<NtripMount> mounts;

    public MountPickerContent(List<NtripMount> list) {
        this.mounts = list;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            r0.x2_2.b(F2.E_2.i(this.mounts.size(), "选择挂载点 · 共 ", " 个"), null, 0L, 0L, null, text.font.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131038);
        }
        return u4.q_2.a;
    }
}
