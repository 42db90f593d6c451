/*
 * Orders RecordDto values by what classifyHouseFacing returns for each one's type, compared
 * through E.s_2.g. Any other element type fails the cast.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.RecordDto;
import java.util.Comparator;

public final class DeviceTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return E.s_2.g(V4ScreensDHubKt.classifyHouseFacing(((RecordDto) a).getType()),
                V4ScreensDHubKt.classifyHouseFacing(((RecordDto) b).getType()));
    }
}
