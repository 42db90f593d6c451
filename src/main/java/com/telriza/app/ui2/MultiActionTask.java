/*
 * A no-argument action whose four Object slots mean different things for each kind. Kind 0 stores
 * the text held in subject, after S4.p_2.s0, under the Book id when S4.p_2.Y returns false. It
 * then loads every QingNangStore entry sorted with DescendingComparator into primary and clears
 * secondary. Kind 1 starts a ProjectTask in the coroutine scope, and any other kind opens a map
 * app at a project's coordinates.
 */
package com.telriza.app.ui2;

import android.content.Context;

import com.telriza.app.qingnang.Book;
import com.telriza.app.qingnang.DescendingComparator;
import com.telriza.app.qingnang.QingNangStore;

public final class MultiActionTask implements K4.Function0 {
    public final int kind;
    public final Object owner;
    public final Object subject;
    public final Object primary;
    public final Object secondary;

    /**
     * kind is the last constructor argument but is stored first. Callers must put objects of the
     * types the chosen kind casts to into the slots, or invoke throws ClassCastException.
     */
    public MultiActionTask(Object owner, Object subject, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.subject = subject;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // K4.Function0
    public final Object invoke() {
        Object owner = this.owner;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object subject = this.subject;
        switch (this.kind) {
            case 0:
                if (!S4.p_2.Y((String) ((t0.MutableState) subject).getValue())) {
                    QingNangStore.save(((Book) owner).getId(), S4.p_2.s0((String) ((t0.MutableState) subject).getValue()).toString());
                }
                QingNangStore.INSTANCE.getClass();
                ((t0.MutableState) primary).setValue(x4.s_2.r0(QingNangStore.all(), new DescendingComparator<>()));
                ((t0.MutableState) secondary).setValue(null);
                return w4.Unit.INSTANCE;
            case 1:
                U4.f_2.b((U4.CoroutineScope) owner, null, null, new MapUtilsKt.ProjectTask((com.telriza.app.luopanapi.Project) subject, (com.telriza.app.luopanapi.LuopanRepository) primary, (NavigationActions) secondary, null), 3);
                return w4.Unit.INSTANCE;
            default:
                String name = ((com.telriza.app.luopanapi.Project) subject).getName();
                // Both coordinates are unboxed, so a null Double in either slot throws
                // NullPointerException.
                double latitude = ((Double) primary).doubleValue();
                double longitude = ((Double) secondary).doubleValue();
                // The provider string "amap" is the same on every call.
                MapUtilsKt.openMapApp((Context) owner, "amap", name, latitude, longitude);
                return w4.Unit.INSTANCE;
        }
    }
}
