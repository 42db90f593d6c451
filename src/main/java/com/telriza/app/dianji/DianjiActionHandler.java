/*
 * Runs one of ten no-argument UI actions, picked by kind, on two stored objects. The actions are:
 * cycling a sleep timer, sharing an invite link, toggling select-all in a cart, opening the cart,
 * forwarding a value to a callback, removing a code, a two-tap confirmation, launching an image
 * picker, or clearing a flag and triggering a launch. Branches cast first and second to the types
 * they need, so the objects must match the kind. Every branch returns w4.q_2.a except kind 8,
 * which returns the picker launch result.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.ui2.LijiScreenKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import java.util.ArrayList;
import java.util.ListIterator;

public final class DianjiActionHandler implements K4.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public DianjiActionHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object c() {
        Object first = this.first;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                // Sleep timer steps: off -> 20 -> 45 -> off
                int sleepMinutes = ((DjSpeakState) second).getSleepMinutes();
                // Only 0 and 20 lead to a next step, and every other value gives 0. For example, 0
                // gives 20, 20 gives 45, and both 45 and 30 give 0.
                Integer valueOf =
                        Integer.valueOf(sleepMinutes != 0 ? sleepMinutes != 20 ? 0 : 45 : 20);
                ((K4.l_2) first).b(valueOf);
                return w4.q_2.a;
            case 1:
                String link = (String) second;
                // The toast appears only when the link is ready and the share call returns false;
                // when the link is not ready, this branch shows nothing.
                if (com.telriza.app.dist.DistScreensKt.isInviteReady((Context) first, link)
                        && !com.telriza.app.wechat.WeChat.shareWebpage$default(
                                com.telriza.app.wechat.WeChat.INSTANCE,
                                (Context) first,
                                link,
                                "\u6211\u5728\u7528\u4e2d\u89c2\u7f57\u76d8\uff0c\u63a8\u8350\u7ed9\u4f60",
                                "\u4e00\u90e8\u624b\u673a\uff0c\u4e00\u53f0\u4e13\u4e1a\u7f57\u76d8 \u00b7 RTK \u9ad8\u7cbe\u5b9a\u4f4d \u00b7 \u4e8c\u5341\u56db\u5c71 \u00b7 \u6848\u4f8b\u5b58\u6863",
                                1,
                                null,
                                32)) {
                    com.telriza.app.dist.DistScreensKt.showToast(
                            (Context) first, "\u672a\u5b89\u88c5\u5fae\u4fe1");
                }
                return w4.q_2.a;
            case 2:
                // Clears the selection; if not everything was selected, selects every item's cart id
                D0.u_2 pointList = (D0.u_2) first;
                // Both sizes are taken before clear, because clearing first would make the first
                // size 0 and break the comparison.
                int size = pointList.size();
                D0.u_2 pointList2 = (D0.u_2) second;
                int size2 = pointList2.size();
                pointList.clear();
                // Only the counts are compared. With 3 of 5 selected, the list is cleared and
                // refilled with all 5 cart ids; with 5 of 5 it stays empty. An empty item list
                // leaves the selection empty either way.
                if (size != size2) {
                    // Capacity comes from x4.n_2.S over the items; all ids are collected first and
                    // then added in one addAll.
                    ArrayList arrayList =
                            new ArrayList<Object>(x4.n_2.S(pointList2));
                    ListIterator it = pointList2.listIterator();
                    while (true) {
                        D0.B_2 pointIterator = (D0.B_2) it;
                        if (!pointIterator.hasNext()) {
                            break;
                        }
                        arrayList.add(Integer.valueOf(((com.telriza.app.shop.MallCartItem) pointIterator.next()).getCartId()));
                    }
                    pointList.addAll(arrayList);
                }
                return w4.q_2.a;
            case 3:
                com.telriza.app.ui2.AppPage shopCart = com.telriza.app.ui2.AppPage.SHOP_CART;
                com.telriza.app.shop.UserMenuContent.dismissMenuAndNavigate(
                        (com.telriza.app.ui2.NavigationActions) first, (t0.p0_2) second, shopCart);
                return w4.q_2.a;
            case 4:
                ((K4.l_2) first).b((com.telriza.app.ui2.CoordPoint) second);
                return w4.q_2.a;
            case 5:
                ((K4.l_2) first).b((t4.b_2) second);
                return w4.q_2.a;
            case 6: {
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                t0.p0_2 mutableState6 = (t0.p0_2) second;
                // Removes the entry equal to the current text, then empties the text so the next
                // entry starts blank.
                String code = (String) mutableState6.getValue();
                ((D0.u_2) first).remove(code);
                mutableState6.setValue("");
                return w4.q_2.a;
            }
            case 7: {
                // First tap arms the confirmation, second tap runs the action
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                t0.p0_2 mutableState7 = (t0.p0_2) second;
                // Nothing here resets the flag, so once it is armed every later tap runs the
                // action.
                if (((Boolean) mutableState7.getValue()).booleanValue()) {
                    ((K4.a_2) first).c();
                } else {
                    mutableState7.setValue(Boolean.TRUE);
                }
                return w4.q_2.a;
            }
            case 8:
                // This is the only branch whose result is not w4.q_2.a.
                return LijiScreenKt.launchImagePicker(
                        (d.j_2) first, (t0.p0_2) second);
            // The flag is set to false before triggerLaunch, so it is already cleared if the
            // launch reads it.
            default:
                ((t0.p0_2) second).setValue(Boolean.FALSE);
                ((com.telriza.app.ui.LaunchHandler) first).triggerLaunch();
                return w4.q_2.a;
        }
    }
}
