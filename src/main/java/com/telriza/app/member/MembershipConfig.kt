/*
 * Holds the membership settings that MembershipManager stores; benefits maps a feature key to
 * per-tier flags for resolveTier, and limits supplies project counts per tier.
 */
package com.telriza.app.member

import com.telriza.app.member.MLimits as MemberLimits

data class MembershipConfig(
    val version: Int = 0,
    val plans: List<PlanDto> = emptyList(),
    val benefits: Map<String, Map<String, Boolean>> = emptyMap(),
    val limits: MemberLimits? = null,
    val cors: CorsConfig? = null,
    val tierDesc: Map<String, String> = emptyMap(),
    val activity: MActivity? = null
)
