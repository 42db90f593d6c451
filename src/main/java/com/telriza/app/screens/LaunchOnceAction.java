/*
 * Runs a start step at most once per launched state. The first run calls action, sets launched to
 * true, and starts an AxisScreens.LaunchOnceBlock on scope with the repository, settings,
 * controller and the same launched state. While launched holds true, later runs return without
 * doing anything.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;

public final class LaunchOnceAction implements I4.a_2 {
    public final I4.a_2 action;
    public final S4.E_2 scope;
    public final u0.n0_2 launched;
    public final LuopanRepository repository;
    public final u4.n_2 settings;
    public final NavActions controller;

    public LaunchOnceAction(I4.a_2 action, S4.E_2 scope, u0.n0_2 launched, LuopanRepository repository, u4.n_2 settings, NavActions controller) {
        this.action = action;
        this.scope = scope;
        this.launched = launched;
        this.repository = repository;
        this.settings = settings;
        this.controller = controller;
    }

    @Override
    public final Object a() {
        u0.n0_2 launched = this.launched;
        // The launched state must hold a non-null Boolean, since unboxing null throws
        // NullPointerException.
        if (!(Boolean) launched.getValue()) {
            action.a();
            // The flag is set before the block is started, so a repeat call made before the block
            // finishes is already a no-op.
            launched.setValue(Boolean.TRUE);
            u4.n_2 settingsValue = settings;
            NavActions nav = this.controller;
            LuopanRepository repo = this.repository;
            AxisScreens.LaunchOnceBlock block = new AxisScreens.LaunchOnceBlock(repo, settingsValue, nav, launched, null);
            S4.f_2.b(scope, null, null, block, 3);
        }
        return u4.q_2.a;
    }
}
