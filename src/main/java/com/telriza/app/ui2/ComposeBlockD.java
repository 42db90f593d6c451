/*
 * Kind 0 renders ConnectScreenKt.PurchaseSection with target cast to ProductInfo. Any other kind
 * renders AlmanacInfoKt.ShowRecordDetail with target cast to PaipanDto. Both receive enabled,
 * action, the Composer and changed with bit 0 set.
 */
package com.telriza.app.ui2;

public final class ComposeBlockD implements functions.Function2 {
public final int kind;
public final Object target;
public final boolean enabled;
public final functions.Function0 action;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i;
	switch (this.kind) {
		case 0:
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			// target must match kind, since a non-null target of the other type throws
			// ClassCastException at this cast.
			ConnectScreenKt.PurchaseSection((products.ProductInfo)this.target, this.enabled, this.action, (runtime.Composer)obj, i);
			break;
		default:
			((Number)obj2).intValue();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			AlmanacInfoKt.ShowRecordDetail((com.telriza.app.luopanapi.PaipanDto)this.target, this.enabled, this.action, (runtime.Composer)obj, i);
			break;
	}
	return lang.Unit.INSTANCE;
}
public ComposeBlockD(Object obj, boolean z, functions.Function0 function0, int i, int i2) {
	this.kind = i2;
	this.target = obj;
	this.enabled = z;
	this.action = function0;
	this.changed = i;
}
}
