/*
 * Toggles the template string in the favourites held by DeviceInfo and then publishes the saved
 * set to the vipGranted state. When unlockVip is false, a non-null gateTag must first pass the
 * SVIP check.
 */
package com.telriza.app.ui2;

import android.content.Context;

import java.util.Set;

import prefs.DeviceInfo;

public final class FavoriteToggleAction implements K4.a_2 {
    public final boolean unlockVip;
    public final String gateTag;
    public final Context context;
    public final String template;
    public final t0.p0_2 vipGranted;

    public FavoriteToggleAction(boolean unlockVip, String gateTag, Context context, String template, t0.p0_2 vipGranted) {
        this.unlockVip = unlockVip;
        this.gateTag = gateTag;
        this.context = context;
        this.template = template;
        this.vipGranted = vipGranted;
    }

    @Override
    public final Object c() {
        // A null gateTag skips the membership check, so the toggle always runs when unlockVip is
        // true or when no tag is set.
        if (!this.unlockVip) {
            String str = this.gateTag;
            if (str != null && !MemberCatalog.checkMemberAccess(this.context, str, "SVIP")) {
                return w4.q_2.a;
            }
        }
        DeviceInfo.INSTANCE.getClass();
        String str2 = this.template;
        Set favorites = x4.s_2.y0((Iterable) DeviceInfo.getFavorites());
        // Example: with stored favourites {A, B}, template B leaves {A}, while template C gives
        // {A, B, C}.
        if (favorites.contains(str2)) {
            favorites.remove(str2);
        } else {
            favorites.add(str2);
        }
        DeviceInfo.setFavorites(favorites);
        // The state receives the value read back after setFavorites, not the local set.
        Set value = DeviceInfo.getFavorites();
        this.vipGranted.setValue(value);
        return w4.q_2.a;
    }
}
