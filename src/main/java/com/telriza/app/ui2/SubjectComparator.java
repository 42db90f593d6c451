/*
 * Orders LuopanRecord objects by a key made from each title with S4.p_2.m0, passing "@" and the
 * title itself. It then compares the two keys with E.s_2.e.
 */
package com.telriza.app.ui2;

import java.util.Comparator;

public final class SubjectComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String title = ((com.telriza.app.luopanapi.LuopanRecord) obj).getTitle();
        String key = S4.p_2.m0(title, "@", title);
        String title2 = ((com.telriza.app.luopanapi.LuopanRecord) obj2).getTitle();
        return E.s_2.e(key, S4.p_2.m0(title2, "@", title2));
    }
}
