/*
 * Holds the descriptive texts as Compose mutable state, so composables that read them update when
 * the values change. The state starts from TianxiLookup tables and fixed poem strings. loadOnce
 * swaps in a model saved by TianxiStore. fetchAndStore fetches from the repository with retry,
 * fills missing parts with the defaults, then applies and saves the result. Both paths write state
 * only through applyData.
 */
package com.telriza.app.tianxi

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TianxiDescRequest

/**
 * Holds the descriptive tianxi texts as Compose state, filled from local storage
 * or from the repository.
 */
object TianxiLoader {

    private val repo = LuopanRepository()
    private var loaded = false

    private val shenState = mutableStateOf(TianxiLookup.getShen())
    private val starState = mutableStateOf(TianxiLookup.getStar())
    private val guaState = mutableStateOf(TianxiLookup.getGua())
    private val tianxiState = mutableStateOf(TianxiLookup.getTianxi())

    private val poemShenState = mutableStateOf("八方神煞随太岁旋布，为传统方位文化中的象征名词；古时营造多参此方所值之神，仅作文化参考。")
    private val poemStarState = mutableStateOf("中宫所入即流年主星，飞布八方成九宫图；此为传统三元九运的推演方式，仅作文化参考。")
    private val poemGuaState = mutableStateOf("八卦定方为体，流年九星为用；体用相参，为传统方位文化的推演次第，仅作文化参考。")

    fun getGuaMap(): Map<String, String> = guaState.value
    fun getTianxiMap(): Map<String, String> = tianxiState.value

    fun getPoemShen(): String = poemShenState.value
    fun getPoemStar(): String = poemStarState.value
    fun getPoemGua(): String = poemGuaState.value

    fun loadOnce(ctx: Context) {
        if (loaded) return
        // The flag is set before reading storage, so an absent or unreadable saved model still
        // counts as loaded and the defaults stay.
        loaded = true
        val model = TianxiStore.loadModel(ctx)
        if (model != null) applyData(model)
    }

    suspend fun fetchAndStore(context: Context) {
        val req = TianxiDescRequest(repo)
        val res = repo.callWithRetry { req() }
        // A failed call or null data returns early, leaving the state and storage untouched.
        if (!res.isSuccess) return
        val data = res.data ?: return

        // Star keys arrive as strings; entries whose key is not a number are skipped.
        val starMap = data.star?.let { src ->
            val out = mutableMapOf<Int, String>()
            for ((k, v) in src) {
                val key = k.toIntOrNull()
                if (key != null) out[key] = v
            }
            // If no key parses, for example {"x":"b"}, the empty result becomes null and the
            // default star table is used.
            out.takeIf { it.isNotEmpty() }
        } ?: TianxiLookup.getStar()

        // A non-empty server map replaces the default whole, so its missing keys are not filled
        // from TianxiLookup.
        val shenMap = data.shen?.takeIf { it.isNotEmpty() } ?: TianxiLookup.getShen()
        val guaMap = data.gua?.takeIf { it.isNotEmpty() } ?: TianxiLookup.getGua()
        val xiMap = data.tianxi?.takeIf { it.isNotEmpty() } ?: TianxiLookup.getTianxi()

        val poem = data.poem
        // Missing or blank poem entries fall back to the same texts the state starts with.
        val pShen = poem?.get("shen")?.takeIf { !it.isBlank() }
            ?: "八方神煞随太岁旋布，为传统方位文化中的象征名词；古时营造多参此方所值之神，仅作文化参考。"
        val pStar = poem?.get("star")?.takeIf { !it.isBlank() }
            ?: "中宫所入即流年主星，飞布八方成九宫图；此为传统三元九运的推演方式，仅作文化参考。"
        val pGua = poem?.get("gua")?.takeIf { !it.isBlank() }
            ?: "八卦定方为体，流年九星为用；体用相参，为传统方位文化的推演次第，仅作文化参考。"

        val model = TianxiDescModel(shenMap, starMap, guaMap, xiMap, pShen, pStar, pGua)
        // The state is applied before saving, so the next loadOnce starts from this model.
        applyData(model)
        TianxiStore.saveModel(context, model)
    }

    fun applyData(model: TianxiDescModel) {
        shenState.value = model.shen
        starState.value = model.star
        guaState.value = model.gua
        tianxiState.value = model.tianxi

        poemShenState.value = model.poemShen
        poemStarState.value = model.poemStar
        poemGuaState.value = model.poemGua
    }
}
