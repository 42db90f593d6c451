/*
 * Lists four measurement kinds, each carrying a fixed short Chinese label returned by getLabel.
 * ENTRIES holds all constants in declaration order.
 */
package com.telriza.app.screens;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MeasureKind {
    POINT("点"),
    LINE("线"),
    AREA("面"),
    VOLUME("体积");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    MeasureKind(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
