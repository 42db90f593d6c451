/*
 * Re-runs MemberCatalog.VipPromptScreen with the captured navigation, message and flag and the
 * Composer it is given; the Integer argument is not read.
 */
package com.telriza.app.ui2;

public final class FlaggedBlock implements functions.Function2 {
public final NavigationActions navigation;
public final String message;
public final boolean flagged;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	// Bit 0 is forced on in the stored mask before updateChangedFlags.
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	MemberCatalog.VipPromptScreen(this.navigation, this.message, this.flagged, (runtime.Composer)obj, i);
	return lang.Unit.INSTANCE;
}
public FlaggedBlock(NavigationActions navigationActions, String message, boolean z, int i) {
	this.navigation = navigationActions;
	this.message = message;
	this.flagged = z;
	this.changed = i;
}
}
