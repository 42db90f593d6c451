/*
 * When invoked, passes the captured option item's value to the onPick callback and returns
 * w4.q_2.a.
 */
package com.telriza.app.ui2;

import com.telriza.app.tfdm.PresetCatalog;

public final class PickItemAction implements K4.a_2 {
    final PresetCatalog.OptionItem item;
    final K4.l_2<String, w4.q_2> onPick;

    @Override
    public final Object c() {
        this.onPick.b(this.item.getValue());
        return w4.q_2.a;
    }

    public PickItemAction(K4.l_2<? super String, w4.q_2> onPick, PresetCatalog.OptionItem optionItem) {
        // Unchecked cast dropping the wildcard; no runtime check is made.
        this.onPick = (K4.l_2<String, w4.q_2>) onPick;
        this.item = optionItem;
    }
}
