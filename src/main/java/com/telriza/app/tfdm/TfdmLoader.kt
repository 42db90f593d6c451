/*
 * Fetches description text from the server via repo.callWithRetry and fills any missing or blank
 * title or body from TfdmDesc's built-in baseline. It then publishes the merged DescModel as
 * Compose state and writes it through TfdmPrefs. A failed call or null data returns early, leaving
 * model and the stored copy unchanged.
 */
package com.telriza.app.tfdm

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.telriza.app.luopanapi.LuopanRepository

object TfdmLoader {
    private val repo = LuopanRepository()
    /**
     * Starts null, and loadModel assigns it only after a successful fetch with data.
     */
    var model by mutableStateOf<DescModel?>(null)

    suspend fun loadModel(context: Context) {
        val r = repo.callWithRetry { repo.getApi().getTfdmDesc() }
        if (!r.isSuccess) return
        val t = r.data ?: return
        val g = TfdmDesc.getBaseline()
        // Missing or blank server text falls back to the built-in description
        val m = DescModel(
            t.help?.title?.takeUnless { it.isBlank() } ?: g.helpTitle,
            t.help?.body?.takeUnless { it.isBlank() } ?: g.helpBody,
            t.gaodi?.title?.takeUnless { it.isBlank() } ?: g.gaodiTitle,
            t.gaodi?.body?.takeUnless { it.isBlank() } ?: g.gaodiBody,
            t.shenkuan?.title?.takeUnless { it.isBlank() } ?: g.shenkuanTitle,
            t.shenkuan?.body?.takeUnless { it.isBlank() } ?: g.shenkuanBody,
        )
        model = m
        TfdmPrefs.saveModel(context, m)
    }
}
