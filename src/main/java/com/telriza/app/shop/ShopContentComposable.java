/*
 * Replays one of two composable calls with arguments captured at construction: the first
 * constructor sets index 0 and feeds AddressScreensKt.AddressItem, and the second sets index 1 and
 * feeds ImportScreens.ProjectCard. Both share the untyped param, first, second and third slots,
 * which i() casts back to the types that constructor stored. Both forward changed after ORing in 1
 * and passing it through u0.p1_2.b.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.ImportScreens;

public final class ShopContentComposable implements I4.p_2 {

    /**
     * Fixed by whichever constructor ran, so the casts in each branch always match the stored
     * objects.
     */
    public final int index;
    public final Object param;
    public final Object third;
    public final Object first;
    public final Object second;
    public final int changed;
    public final boolean flag;

    public ShopContentComposable(OrderAddress address, boolean show, I4.a_2 blockList, I4.a_2 moveUp, I4.a_2 moveDown, int changed) {
        this.index = 0;
        this.param = address;
        this.flag = show;
        this.first = blockList;
        this.second = moveUp;
        this.third = moveDown;
        this.changed = changed;
    }

    public ShopContentComposable(boolean edit, String specs, String requirements, String notes, String folderName, int changed) {
        this.index = 1;
        this.flag = edit;
        this.param = specs;
        this.first = requirements;
        this.second = notes;
        this.third = folderName;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        switch (index) {
            case 0: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).intValue();
                // Example: stored changed 4 becomes 4 | 1 = 5 before u0.p1_2.b; an odd value such
                // as 5 stays 5.
                int firstChanged = u0.p1_2.b(changed | 1);
                AddressScreensKt.AddressItem((OrderAddress)this.param, this.flag, (I4.a_2)this.first, (I4.a_2)this.second, (I4.a_2)this.third, composer, firstChanged);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 composer = (u0.k_2)composerArg;
                ((Integer)changedArg).getClass();
                int firstChanged = u0.p1_2.b(changed | 1);
                String editLabel = (String) param;
                String requirements = (String) first;
                String notes = (String) second;
                String folderName = (String) third;
                ImportScreens.ProjectCard(flag,
                     editLabel,
                     requirements,
                     notes,
                     folderName, composer, firstChanged);
                return u4.q_2.a;
            }
        }
    }
}
