/*
 * One reusable single-argument mapper whose branch is chosen by kind. Kind 0 renders a map entry
 * as key:value, kinds 1 and 4 return an id, kind 2 returns the bonded flag, and kind 3 classifies
 * a string. Any other kind returns a new ClearTargetCallback.
 */
package com.telriza.app.rtk.session

import androidx.compose.runtime.DisposableEffectScope
import com.telriza.app.qingnang.Book
import com.telriza.app.shop.MallAddress
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui2.ClearTargetCallback
import com.telriza.app.ui2.classifyXiang

internal class MappingLambda(val kind: Int) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		// Each branch casts p1 to the type it expects, so the wrong argument type for a kind
		// throws ClassCastException.
		when (kind) {
			0 -> {
				return run {
					val (k, v) = p1 as Map.Entry<*, *>
					"$k:$v"
				}
			}
			1 -> {
				return run {
					val a = p1 as MallAddress
					a.id
				}
			}
			2 -> {
				return run {
					val p = p1 as DeviceItem
					p.bonded
				}
			}
			3 -> {
				return run {
					val name = p1 as String
					classifyXiang(name)
				}
			}
			4 -> {
				return run {
					val a = p1 as Book
					a.id
				}
			}
			else -> {
				return run {
					p1 as DisposableEffectScope
					ClearTargetCallback()
				}
			}
		}
	}
}
