package com.telriza.app.screens;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Orders records by a key derived with k0 from getType and "@"; both arguments must be RecordDto.
 */
public final class SubNameComparator<T> implements Comparator {

    @Override
    public final int compare(final Object a, final Object b) {
        final String type = ((com.telriza.app.luopanapi.RecordDto) a).getType();
        final int none = V4ScreensDHubKt.NONE;
        final String key = StringsKt.k0(type, "@", type);
        final String type2 = ((com.telriza.app.luopanapi.RecordDto) b).getType();
        // compareValues puts a null key before any non-null one.
        return ComparisonsKt.compareValues(key, StringsKt.k0(type2, "@", type2));
    }
}
