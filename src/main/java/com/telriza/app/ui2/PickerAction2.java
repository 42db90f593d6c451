/*
 * Works out a start key, then offers the item labels from that point to the end as spoken options.
 * Mode 1 gets the key from the picker's ranges and the selected indices, mapped through
 * indexPairs. Other modes take it from the selector's index pairs matched against items. The
 * chosen option goes to an EffectOrClickHandler built from the same lists, scope, picker,
 * selection state and selector.
 */
package com.telriza.app.ui2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/** 点击处理: loading 为真时 stop; 否则从当前位置起收集非空候选并交给 showOptions. */
public final class PickerAction2 implements functions.Function0 {
public final com.telriza.app.qingnang.TtsController tts;
public final int mode;
public final paging.ItemSource picker;
public final List items;
public final selection.Selector selector;
public final runtime.MutableState loading;
public final runtime.MutableState selectedIndices;
public final List indexPairs;
public final coroutines.CoroutineScope scope;
@Override
public final Object invoke() {
	if ((Boolean)this.loading.getValue()) {
		this.tts.stop();
		return lang.Unit.INSTANCE;
	}
	int fallbackIndex = 0;
	int startKey;
	if (this.mode == 1) {
		List selected = (List)this.selectedIndices.getValue();
		ranges.Progression range = (ranges.PageRange)collections.CollectionsJoiner.findFirst(this.picker.getRanges(), selected);
		if (range != null) {
			// Walks indexPairs from the end to the last pair whose first is at most range.first,
			// and uses that pair's second as the key. Example: with pairs (0,0), (4,7), (9,12) and
			// range.first 6, the walk skips (9,12) and stops at (4,7), giving startKey 7. If no
			// pair qualifies, startKey is 0.
			List pairs = this.indexPairs;
			ListIterator listIterator = pairs.listIterator(pairs.size());
			Object obj;
			do {
				if (!listIterator.hasPrevious()) {
					obj = null;
					break;
				}
				obj = listIterator.previous();
			} while (((Number)((lang.Pair)obj).first).intValue() > range.first);
			lang.Pair match = (lang.Pair)obj;
			Integer mapped;
			if (match != null) {
				mapped = (Integer)match.second;
			} else {
				mapped = null;
			}
			if (mapped != null) {
				startKey = mapped;
			} else {
				startKey = 0;
			}
		} else {
			startKey = 0;
		}
	} else {
		// In this branch the key is the first of the found pair, not its second.
		lang.Pair pair = (lang.Pair)collections.CollectionsJoiner.findFirst(this.selector.getIndexPairs(), this.items);
		if (pair != null) {
			startKey = ((Number)pair.first).intValue();
		} else {
			startKey = 0;
		}
	}
	List items = this.items;
	ListIterator it = items.listIterator(items.size());
	int lastIndex;
	// last entry whose key does not exceed startKey
	while (true) {
		if (!it.hasPrevious()) {
			lastIndex = -1;
			break;
		}
		if (((Number)((lang.Pair)it.previous()).first).intValue() <= startKey) {
			lastIndex = it.nextIndex();
			break;
		}
	}
	// With keys 0, 5, 10, 15 and startKey 12, the scan stops at key 10, so lastIndex is 2 and the
	// options cover indices 2 and 3. If no key qualifies, the range starts at 0.
	ranges.Progression iter = ranges.RangeUtils.until(lastIndex >= 0 ? lastIndex : fallbackIndex, items.size());
	ArrayList dest = new ArrayList<>();
	Iterator it2 = iter.iterator();
	while (((ranges.ProgressionIterator)it2).hasNext) {
		int index = ((collections.IntIterator)it2).nextInt();
		// '#' becomes a space and the result is trimmed, so "#A#" yields "A". A blank result is
		// dropped, and the kept pairs keep their original item index.
		String label = text.StringUtils.trim(text.StringUtils.replace((String)((lang.Pair)items.get(index)).second, '#', ' ')).toString();
		lang.Pair pair2;
		if (text.StringUtils.isBlank(label)) {
			pair2 = null;
		} else {
			Integer boxedIndex = index;
			pair2 = new lang.Pair<>(boxedIndex, label);
		}
		if (pair2 != null) {
			dest.add(pair2);
		}
	}
	// When no option remains, showOptions is not called and nothing is shown.
	if (!dest.isEmpty()) {
		ArrayList dest2 = new ArrayList<>(dest.size());
		for (lang.Pair option : (ArrayList<lang.Pair>)dest) {
			dest2.add((String)option.second);
		}
		this.tts.showOptions(dest2, new EffectOrClickHandler(dest, this.mode, this.indexPairs, this.scope, this.picker, this.selectedIndices, this.selector));
	}
	return lang.Unit.INSTANCE;
}
public PickerAction2(com.telriza.app.qingnang.TtsController ttsController, int i, paging.ItemSource iItemSource, List list, selection.Selector selectorRepository, runtime.MutableState mutableState, runtime.MutableState mutableState2, List list2, coroutines.CoroutineScope coroutineScope) {
	this.tts = ttsController;
	this.mode = i;
	this.picker = iItemSource;
	this.items = list;
	this.selector = selectorRepository;
	this.loading = mutableState;
	this.selectedIndices = mutableState2;
	this.indexPairs = list2;
	this.scope = coroutineScope;
}
}
