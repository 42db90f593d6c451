package com.telriza.app.bazhai

/** Decrypted result of a Bazhai analysis. */
data class BazhaiResult(
    val mode: String = "",
    val owner: BazhaiOwner? = null,
    val houseGua: String = "",
    val doorGua: String? = null,
    val fuWeiGua: String = "",
    /** Per-direction chart cells. */
    val chart: List<BazhaiCell> = emptyList(),
    val compatibility: BazhaiCompat? = null,
    /** Per-room analysis entries. */
    val roomAnalysis: List<BazhaiRoom> = emptyList(),
    /** Optional door verse. */
    val doorVerse: String? = null,
)
