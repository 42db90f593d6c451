/*
 * Holds every argument of a card render so that V4ScreensDHubKt.renderCard can be called later
 * with a supplied composer. The fields are copied into locals and passed through unchanged, in the
 * same order as the constructor. Only the three flag integers are transformed before the call. The
 * int argument given to invoke is read and then discarded, so the flags used always come from the
 * stored fields.
 */
package com.telriza.app.ui2;

public final class DialogComposable implements K4.Function2 {
    public final String title;
    public final String subtitle;
    public final String detail;
    public final boolean selected;
    public final boolean highlighted;
    public final boolean expanded;
    public final int index;
    public final K4.Function0 onClick;
    public final boolean editing;
    public final K4.Function0 onEdit;
    public final K4.Function0 onNote;
    public final K4.Function0 onDelete;
    public final String note;
    public final K4.Function0 onLocate;
    public final Double latitude;
    public final Double longitude;
    public final boolean showActions;
    public final boolean compact;
    public final B0.a_2 content;
    /**
     * changed, changed1 and defaults are flag integers forwarded to renderCard through I4.a_2.x.
     * Only changed gets its lowest bit forced on at invoke time.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public DialogComposable(String title, String subtitle, String detail, boolean selected, boolean highlighted, boolean expanded, int index, K4.Function0 onClick, boolean editing, K4.Function0 onEdit, K4.Function0 onNote, K4.Function0 onDelete, String note, K4.Function0 onLocate, Double latitude, Double longitude, boolean showActions, boolean compact, B0.a_2 content, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.selected = selected;
        this.highlighted = highlighted;
        this.expanded = expanded;
        this.index = index;
        this.onClick = onClick;
        this.editing = editing;
        this.onEdit = onEdit;
        this.onNote = onNote;
        this.onDelete = onDelete;
        this.note = note;
        this.onLocate = onLocate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.showActions = showActions;
        this.compact = compact;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        String title = this.title;
        String subtitle = this.subtitle;
        String detail = this.detail;
        boolean selected = this.selected;
        boolean highlighted = this.highlighted;
        boolean expanded = this.expanded;
        int index = this.index;
        K4.Function0 onClick = this.onClick;
        boolean editing = this.editing;
        K4.Function0 onEdit = this.onEdit;
        K4.Function0 onNote = this.onNote;
        K4.Function0 onDelete = this.onDelete;
        String note = this.note;
        K4.Function0 onLocate = this.onLocate;
        Double latitude = this.latitude;
        Double longitude = this.longitude;
        boolean showActions = this.showActions;
        boolean compact = this.compact;
        B0.a_2 content = this.content;
        int changedFlags = this.changed;
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set only on changed. For example, a stored changed of 6 is passed as 7 into
        // I4.a_2.x, while changed1 and defaults go in unaltered.
        int x = I4.a_2.x(changedFlags | 1);
        int x1 = I4.a_2.x(this.changed1);
        int x2 = I4.a_2.x(this.defaults);
        // The argument order must stay aligned with renderCard's parameter list. Several
        // neighbouring parameters share a type (String, boolean, Function0), so a swap would still
        // compile.
        V4ScreensDHubKt.renderCard(title, subtitle, detail, selected, highlighted, expanded, index, onClick, editing, onEdit, onNote, onDelete, note, onLocate, latitude, longitude, showActions, compact, content, composer, x, x1, x2);
        return w4.Unit.INSTANCE;
    }
}
