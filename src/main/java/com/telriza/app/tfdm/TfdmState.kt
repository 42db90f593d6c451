/*
 * Holds the mountain, cunCm and measures state, and can be rebuilt from JSON.
 */
package com.telriza.app.tfdm

data class TfdmState(
    val mountain: String = "子",
    val cunCm: Float = 3.2f,
    val measures: List<TfdmMeasure> = emptyList(),
) {
    companion object {
        /**
         * Blank or unparsable input gives null.
         */
        fun fromJson(s: String): TfdmState? = if (s.isBlank()) null else runCatching { TfdmGsonHolder.getGson().fromJson(s, TfdmState::class.java) }.getOrNull()
    }
}
