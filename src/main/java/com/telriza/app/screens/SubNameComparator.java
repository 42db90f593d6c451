package com.telriza.app.screens;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/**
 * Orders records by the part of getType after "@" (the whole type when it has none); both arguments must be RecordDto.
 */
public final class SubNameComparator<T> implements Comparator {

    @Override
    public final int compare(final Object a, final Object b) {
        final String type = ((com.telriza.app.luopanapi.RecordDto) a).getType();
        final int none = V4ScreensDHubKt.NONE;
        final String key = StringsKt.substringAfter(type, "@", type);
        final String type2 = ((com.telriza.app.luopanapi.RecordDto) b).getType();
        // compareValues puts a null key before any non-null one.
        return ComparisonsKt.compareValues(key, StringsKt.substringAfter(type2, "@", type2));
    }
}
