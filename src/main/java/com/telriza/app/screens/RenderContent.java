/*
 * Forwards a building record, a mode, an id, two booleans and start and end callbacks to
 * ProjectPageKt.buildingItem each time i is called. The changed argument is cast and otherwise
 * ignored. The stored flags get their lowest bit set and pass through u0.p1_2.b first.
 */
package com.telriza.app.screens;

public final class RenderContent implements I4.p_2 {

    public final int mode;

    /**
     * Despite its name, this field holds the BuildingDto given to the constructor.
     */
    public final com.telriza.app.luopanapi.BuildingDto luopan;

    public final long id;

    public final boolean showAll;

    public final boolean enabled;

    public final I4.a_2 onStart;

    public final I4.a_2 onEnd;

    public final int flags;


    public RenderContent(int mode, com.telriza.app.luopanapi.BuildingDto buildingDto, long id, boolean showAll, boolean enabled, I4.a_2 onStart, I4.a_2 onEnd, int flags) {
        this.mode = mode;
        this.luopan = buildingDto;
        this.id = id;
        this.showAll = showAll;
        this.enabled = enabled;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).getClass();
        int updatedFlags = u0.p1_2.b(flags | 1);
        ProjectPageKt.buildingItem(mode, luopan, id, showAll, enabled, onStart, onEnd, composer, updatedFlags);
        return u4.q_2.a;
    }
}
