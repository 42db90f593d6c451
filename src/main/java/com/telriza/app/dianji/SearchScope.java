/*
 * Lists the three search scopes, each with a short code and a display label. The entries are
 * exposed as a fixed list built once from values().
 */
package com.telriza.app.dianji;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** 搜索范围。 */
public enum SearchScope {

    ALL("all", "全部典籍"),
    TOC("toc", "本书目录"),
    /**
     * The code for CONTENT is "book", which differs from the constant's name, so name() and
     * getWire() do not agree.
     */
    CONTENT("book", "本书内容");

    private static final EnumEntries<SearchScope> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<SearchScope> getEntries() { return $ENTRIES; }

    private final String label;
    private final String wire;

    /**
     * The constructor takes the code first and the label second, which is the reverse of the field
     * declarations.
     */
    SearchScope(String wire, String label) {
        this.wire = wire;
        this.label = label;
    }

    public final String getWire() {
        return wire;
    }

    public final String getLabel() {
        return label;
    }
}
