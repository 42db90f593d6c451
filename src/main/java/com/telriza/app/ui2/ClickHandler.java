/*
 * Click listener whose behaviour is chosen by kind. Kind 0 sets a MutableState target to true. Any
 * other kind treats the target as a holder and acts on its current adapter position.
 */
package com.telriza.app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ClickHandler implements View.OnClickListener {
public final int kind;
public final Object target;
@Override
public final void onClick(View view) {
	switch (this.kind) {
		case 0:
			Boolean bool = Boolean.TRUE;
			runtime.MutableState mutableState = (runtime.MutableState)this.target;
			mutableState.setValue(bool);
			break;
		default:
			androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2)this.target;
			RecyclerView.Adapter boundAdapter = holder.r;
			int position = -1;
			RecyclerView recyclerView;
			// position stays -1 unless r is set, q is set and has an adapter, and that adapter is
			// the same object as r; only then is D's result kept.
			if (boundAdapter != null && (recyclerView = holder.q) != null) {
				RecyclerView.Adapter adapter = recyclerView.getAdapter();
				if (adapter != null) {
					int adapterPosition = holder.q.D(holder);
					if (adapterPosition != -1 && holder.r == adapter) {
						position = adapterPosition;
					}
				}
			}
			androidx.media3.ui.c_2 controlView = holder.this$0;
			View anchorView = controlView.z;
			// Position 0 passes g and position 1 passes i, each with the anchor view, to e; -1 or
			// any other value calls dismiss on k.
			if (position == 0) {
				anchorView.getClass();
				controlView.e(controlView.g, anchorView);
			} else if (position == 1) {
				anchorView.getClass();
				controlView.e(controlView.i, anchorView);
			} else {
				controlView.k.dismiss();
			}
			break;
	}
}
public ClickHandler(int i, Object obj) {
	this.kind = i;
	this.target = obj;
}
}
