/*
 * Static String-keyed maps of Integer positions kept in insertion order; getScroll returns the
 * scroll map itself, so puts and removes by callers change the shared state directly.
 */
package com.telriza.app.ui2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ScrollPositions {

    public static final ScrollPositions INSTANCE = new ScrollPositions();
    public static final int $stable = 8;

    private static final Map<String, Integer> scroll = new LinkedHashMap<>();
    private static final Map<String, Integer> lazyIndex = new LinkedHashMap<>();
    private static final Map<String, Integer> lazyOffset = new LinkedHashMap<>();

    public static Map getScroll() { return scroll; }
}
