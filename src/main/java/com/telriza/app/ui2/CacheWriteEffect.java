/*
 * When a() runs, it puts the value of snapshot.a_5.c() into ScrollPositions' scroll store, keyed
 * by the entry string.
 */
package com.telriza.app.ui2;

public final class CacheWriteEffect implements t0.N_2 {
    final String $entry;
    final Y.u0_2 $this_PersistSnapshot;

    public CacheWriteEffect(String entry, Y.u0_2 snapshot) {
        this.$entry = entry;
        this.$this_PersistSnapshot = snapshot;
    }

    @Override
    public final void a() {
        ScrollPositions.INSTANCE.getClass();
        ScrollPositions.getScroll().put(this.$entry, this.$this_PersistSnapshot.a_5.c());
    }
}
