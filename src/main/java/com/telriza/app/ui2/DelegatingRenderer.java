/*
 * Holds three objects and a flag word so that one of two screen functions can be called later. The
 * function is chosen by classId, and each call returns the same shared result object.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.RikeRepo;

public final class DelegatingRenderer implements K4.p_2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public DelegatingRenderer(Object first2, Object second2, Object third2, int changedFlags2, int classId2) {
        this.classId = classId2;
        this.first = first2;
        this.second = second2;
        this.third = third2;
        this.changedFlags = changedFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.classId;
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).intValue();
        // classId 0 calls AvatarSourceMenu with three K4.a_2 values. Any other value calls
        // LuckyGods, so the fields must hold the matching types, or the casts throw
        // ClassCastException.
        switch (i) {
            case 0:
                // changedFlags | 1 always sets the low bit before I4.a_2.x; for example, 6 becomes
                // 7.
                V4ScreensProfileKt.AvatarSourceMenu((K4.a_2) this.first, (K4.a_2) this.second, (K4.a_2) this.third, composer, I4.a_2.x(this.changedFlags | 1));
                return w4.q_2.a;
            default:
                AlmanacScreens.LuckyGods((v4.F_2) this.first, (RikeRepo.DayDetail) this.second, (ScreenScale) this.third, composer, I4.a_2.x(this.changedFlags | 1));
                return w4.q_2.a;
        }
    }
}
