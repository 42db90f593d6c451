package almanac

/**
 * A plan: ordered steps, the optional accumulate tail, and the pillar sub-type.
 */
data class CongChenPlan(
    val steps: List<CongChenStep>,
    val tail: CongChenTail?,
    val pillarSub: PillarSub,
)
