/*
 * Function object whose kind selects its action: draw in red ink, return a device item's key, or
 * pull a name from a record remark.
 */
package com.telriza.app.dianji

import com.telriza.app.luopanapi.LuopanRecord
import com.telriza.app.ui.DeviceItem
import com.telriza.app.ui2.AppColors
import E2.p_2
import L0.g_2
import O0.e_2

internal class PageLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any kind besides 0 and 1 reads the remark: "关联甲:x" gives "甲", while a null remark or no
        // match gives null.
        when (kind) {
            0 -> { val s0 = p1 as e_2; e_2.n1(s0, AppColors.redInk, 0L, p_2.a(s0.c0(3), g_2.b(s0.b())), 0f, 122); return Unit
            }
            1 -> { val s1 = p1 as DeviceItem; return s1.key }
            else -> { val s2 = (p1 as LuopanRecord).remark; var s3: String? = null; if (s2 != null) { val d0 = Regex("关联([^:：·]+)[:：]").find(s2); if (d0 != null) { s3 = d0.groupValues[1] } }; return s3 }
        }
    }
}
