/*
 * Holds a possibly null WindowInsetsHelper. When forgotten, it sets the helper's delegate to
 * enabled; with a null helper it does nothing.
 */
package com.telriza.app.ui2;

/** 退出合成时通知 controller. */
public final class ControllerDisposer implements runtime.RememberObserver {
final windowing.WindowInsetsHelper ctrl;
@Override
public final void onForgotten() {
	windowing.WindowInsetsHelper insets = this.ctrl;
	if (insets != null) {
		insets.delegate.setEnabled(true);
	}
}
public ControllerDisposer(windowing.WindowInsetsHelper windowInsetsHelper) {
	this.ctrl = windowInsetsHelper;
}
}
