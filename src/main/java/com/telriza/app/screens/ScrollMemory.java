/*
 * Keeps three static String-to-Integer maps; only the scroll map can be reached from outside,
 * through getScroll.
 */
package com.telriza.app.screens;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScrollMemory {
    public static final ScrollMemory INSTANCE = new ScrollMemory();
    public static final int $stable;
    private static final Map<String, Integer> scroll = new LinkedHashMap<>();
    private static final Map<String, Integer> lazyIndex = new LinkedHashMap<>();
    private static final Map<String, Integer> lazyOffset = new LinkedHashMap<>();

    static {
        int i = 8;
        $stable = i;
    }

    /**
     * Returns the live map, not a copy, so callers' puts and removes persist, and LinkedHashMap
     * keeps the keys in insertion order.
     */
    public static Map getScroll() {
        return scroll;
    }
}
