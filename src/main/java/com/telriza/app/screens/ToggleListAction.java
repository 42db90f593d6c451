/*
 * Toggles one tag in the selected-tags state. a builds the list from the current list and the tag
 * with v4.r_2.n0 when selected is true, or with v4.r_2.p0 when it is false, and writes the result
 * back.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ToggleListAction implements I4.a_2 {
    public final boolean selected;
    public final String tag;
    public final u0.n0_2 selectedTagsState;

    public ToggleListAction(boolean selected, String tag, u0.n0_2 selectedTagsState) {
        this.selected = selected;
        this.tag = tag;
        this.selectedTagsState = selectedTagsState;
    }

    @Override
    public final Object a() {
        List newList;
        if (this.selected) {
            int flags = TagPickerKt.defaultFlags;
            newList = v4.r_2.n0((List) selectedTagsState.getValue(), tag);
        } else {
            int flags = TagPickerKt.defaultFlags;
            newList = v4.r_2.p0((List) selectedTagsState.getValue(), tag);
        }
        // The state is written in both branches, so every call replaces its value with the
        // computed list.
        selectedTagsState.setValue(newList);
        return u4.q_2.a;
    }
}
