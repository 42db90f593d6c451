/*
 * Orders PickPoint2 items by getTs with the arguments swapped, which reverses compareNullable's
 * order.
 */
package com.telriza.app.ui2;

import java.util.Comparator;

public final class ItemComparator2<T> implements Comparator {
@Override
public final int compare(Object obj, Object obj2) {
	return app.tasks.CommonUtils.compareNullable(((PickPoint2)obj2).getTs(), ((PickPoint2)obj).getTs());
}
}
