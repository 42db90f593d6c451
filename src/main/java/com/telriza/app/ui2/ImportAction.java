/*
 * Saves the captured LuopanRecord under the captured name and navigates, by handing both and the
 * navigation actions to V4ScreensDHubKt.saveRecordAndNavigate.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRecord;

public final class ImportAction implements K4.a_2 {
    public ImportAction(LuopanRecord luopan, NavigationActions state, String name) {
        this.luopan = luopan;
        this.name = name;
        this.state = state;
    }

    @Override
    public final Object c() {
        NavigationActions state = this.state;
        V4ScreensDHubKt.saveRecordAndNavigate(luopan, state, name);
        return w4.q_2.a;
    }
    public final LuopanRecord luopan;
    public final String name;
    public final NavigationActions state;
}
