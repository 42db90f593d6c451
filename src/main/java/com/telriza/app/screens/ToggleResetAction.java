package com.telriza.app.screens;

/** Passes the value to the listener and sets the state back to false. */
public final class ToggleResetAction implements I4.a_2 {
	public final I4.l_2 listener;
	public final int value;
	public final u0.n0_2 stateHolder;

	public ToggleResetAction(int value, I4.l_2 listener, u0.n0_2 stateHolder) {
		this.listener = listener;
		this.value = value;
		this.stateHolder = stateHolder;
	}

	@Override
	public final Object a() {
		// The listener runs first, so if it throws, the state is never reset to false.
		this.listener.b(this.value);
		int none = QiAnalysisKt.NONE;
		this.stateHolder.setValue(false);
		return u4.q_2.a;
	}
}
