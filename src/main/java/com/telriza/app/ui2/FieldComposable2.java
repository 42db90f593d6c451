/*
 * Replays one drawInfoRow call. The constructor stores sixteen row values plus two changed values
 * in drawInfoRow's own argument order, and i(...) forwards them unchanged with the composer.
 */
package com.telriza.app.ui2;

public final class FieldComposable2 implements K4.p_2 {
    public final String $title;
    public final String $subtitle;
    public final String $dataName;
    public final String $canRename;
    public final String $modifier;
    public final boolean $enabled;
    public final boolean $pinned;
    public final boolean $visible;
    public final int $selectedBorder;
    public final K4.a_2 $upper;
    /**
     * Holds a plain boolean copied at construction, not a state, so this instance keeps the value
     * it was built with.
     */
    public final boolean $renameError$delegate;
    public final K4.a_2 $upperIndex1;
    public final K4.a_2 $toggleFavRef;
    public final String $upperIndex;
    public final K4.a_2 $onAction;
    public final B0.a_2 $mask;
    public final int $changed;
    public final int $changed1;

    /**
     * Keep the parameter order aligned with drawInfoRow. The first five Strings are adjacent, and
     * so are the three booleans after them, so swapping two of them still compiles.
     */
    public FieldComposable2(String title, String subtitle, String dataName, String canRename, String modifier, boolean enabled, boolean pinned, boolean visible, int selectedBorder, K4.a_2 upper, boolean renameError, K4.a_2 upperIndex1, K4.a_2 toggleFavRef, String upperIndex, K4.a_2 onAction, B0.a_2 mask, int changed, int changed1) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$dataName = dataName;
        this.$canRename = canRename;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$pinned = pinned;
        this.$visible = visible;
        this.$selectedBorder = selectedBorder;
        this.$upper = upper;
        this.$renameError$delegate = renameError;
        this.$upperIndex1 = upperIndex1;
        this.$toggleFavRef = toggleFavRef;
        this.$upperIndex = upperIndex;
        this.$onAction = onAction;
        this.$mask = mask;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only the first changed value gets its lowest bit set before I4.a_2.x, while $changed1
        // goes through I4.a_2.x as stored. Mixing up the two changes what drawInfoRow receives.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        int changedFlags2 = I4.a_2.x(this.$changed1);
        String title = this.$title;
        String subtitle = this.$subtitle;
        String dataName = this.$dataName;
        String canRename = this.$canRename;
        String modifier = this.$modifier;
        boolean enabled = this.$enabled;
        boolean pinned = this.$pinned;
        boolean visible = this.$visible;
        V4ScreensDHubKt.drawInfoRow(title, subtitle, dataName, canRename, modifier, enabled, pinned, visible, this.$selectedBorder, this.$upper, this.$renameError$delegate, this.$upperIndex1, this.$toggleFavRef, this.$upperIndex, this.$onAction, this.$mask, composer, changedFlags, changedFlags2);
        return w4.q_2.a;
    }
}
