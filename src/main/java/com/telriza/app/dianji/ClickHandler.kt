/*
 * Runs one of fourteen actions picked by kind, and any kind outside 0 to 12 falls to a last branch
 * that drops the TfdmMeasure with argument's id from target's list. The same two fields carry
 * different types in each case, so each branch casts target and argument to what it needs. A kind
 * paired with the wrong objects fails with a cast exception when it runs. Branches pass a value to
 * target's b, write a holder's value, edit a collection or call a screen helper.
 */
package com.telriza.app.dianji

import android.content.Context
import com.telriza.app.liqi.LiqiCaseRecord
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.shop.MallCouponDto
import com.telriza.app.shop.PurchaseAction
import com.telriza.app.shop.ShopDispatcher
import com.telriza.app.shop.ShopSub
import com.telriza.app.tfdm.TfdmMeasure
import com.telriza.app.screens.DEFAULT_INT
import com.telriza.app.screens.NavActions
import com.telriza.app.screens.PendingRequestState
import com.telriza.app.screens.defaultIndex
import com.telriza.app.screens.launchImagePicker
import com.telriza.app.screens.requireMembership
import d.i_2
import E0.s_2
import I4.a_2
import I4.l_2
import N4.e_2
import u0.k0_2
import u0.n0_2
import u4.q_2

class ClickHandler(
    val target: Any?,
    val kind: Int,
    val argument: Any?,
) : a_2<Any?> {
    override fun a(): Any? {
        when (kind) {
            0 -> {
                val minutes = (argument as SpeakState).sleepMinutes
                (target as l_2<Int, *>).b(
                    when (minutes) {
                        // Cycles the minutes 0 → 20 → 45 → 0, and any other value, such as 30,
                        // also goes to 0.
                        0 -> 20
                        20 -> 45
                        else -> 0
                    },
                )
            }

            1 -> (target as l_2<MallCouponDto, *>).b(argument as MallCouponDto)
            2 -> (argument as n0_2<Int?>).value = (target as ShopSub).id
            3 -> {
                val action = PurchaseAction.BUY
                val login = target as NavActions
                // When not logged in, only the login request runs and no purchase action is
                // written.
                if (!login.loggedIn) {
                    login.requestLogin.a()
                } else {
                    (argument as n0_2<PurchaseAction?>).value = action
                }
            }

            4 -> (argument as n0_2<String>).value = target as String
            5 -> {
                // read only so that its holder is initialised first
                defaultIndex
                val state = argument as n0_2<String>
                val value = state.value
                (target as s_2<String>).remove(value)
                // Clears the holder after its old value has been removed from target.
                state.value = ""
            }

            6 -> return launchImagePicker(target as i_2, argument as n0_2<Any?>)
            7 -> (argument as n0_2<LiqiCaseRecord>).value = target as LiqiCaseRecord
            8 -> {
                // The holder is set to true only when requireMembership returns true, and is left
                // unchanged otherwise.
                if (requireMembership(target as Context, "project_category", "SVIP")) {
                    (argument as n0_2<Boolean>).value = true
                }
            }

            9 -> {
                val building = argument as BuildingDto
                // Toggles the id, so two clicks on the same building leave target as it was.
                if ((target as s_2<Long>).contains(building.id)) {
                    target.remove(building.id)
                } else {
                    target.add(building.id)
                }
            }

            10 -> {
                // Nothing happens while the holder's value is null; otherwise argument.k gets -1
                // when argument.c() is 1, and 1 for any other value.
                if ((target as n0_2<String?>).value != null) {
                    (argument as k0_2).k(if (argument.c() == 1) -1 else 1)
                }
            }

            11 -> (target as PendingRequestState).request(
                ShopDispatcher(3, argument as s_2<*>),
            )

            12 -> (target as l_2<Float, *>).b(e_2.A(argument as Float, 2.0f, 4.5f))
            else -> {
                // read only so that its holder is initialised first
                DEFAULT_INT
                (target as n0_2<List<TfdmMeasure>>).value =
                    target.value.filter { it.id != (argument as TfdmMeasure).id }
            }
        }
        // Every branch except 6 ends here, since 6 returns launchImagePicker's result directly.
        return q_2.a
    }
}
