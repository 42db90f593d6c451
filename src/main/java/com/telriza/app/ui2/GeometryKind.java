/*
 * Four geometry kinds, each carrying a fixed label string that getLabel returns; $ENTRIES wraps
 * values() in declaration order.
 */
package com.telriza.app.ui2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum GeometryKind {
    POINT("\u70b9"),
    LINE("\u7ebf"),
    AREA("\u9762"),
    VOLUME("\u4f53\u79ef");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    GeometryKind(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
