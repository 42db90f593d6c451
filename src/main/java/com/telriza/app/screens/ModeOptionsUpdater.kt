/*
 * Applies a picked list index to one level of a cascading option chain, chosen by modeKey. "m"
 * sets the month and clears every level below it. "fj" reads that month to look up the yun list,
 * then sets the selected index and second option and clears the rest. "hh", "yh" and any other key
 * read the selected index to fill the fourth, third or fifth option. Each branch also clears
 * clearedOption.
 */
package com.telriza.app.screens

import androidx.compose.runtime.MutableState
import tables.OptionTables

class ModeOptionsUpdater(
    private val modeKey: String,
    private val firstOption: MutableState<Int?>,
    private val selectedIndex: MutableState<Int?>,
    private val secondOption: MutableState<String?>,
    private val thirdOption: MutableState<String?>,
    private val fourthOption: MutableState<String?>,
    private val fifthOption: MutableState<String?>,
    private val clearedOption: MutableState<String?>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Every branch except "m" dereferences a level set earlier with !!, so picking out of
        // order throws, and an index beyond the looked-up list throws as well.
        when (modeKey) {
            "fj" -> {
                val yunIdx = firstOption.value!!
                val opts = OptionTables.yunList(yunIdx)
                val opt = opts[index]
                // The list entry's first value becomes the index that the hh, yh and fallback
                // branches use for their lookups.
                selectedIndex.value = opt.first
                secondOption.value = opt.second
                thirdOption.value = null
                fourthOption.value = null
                fifthOption.value = null
                clearedOption.value = null
            }

            "hh" -> {
                val heIdx = selectedIndex.value!!
                fourthOption.value = OptionTables.huList(heIdx)[index].second
                clearedOption.value = null
            }

            "yh" -> {
                val fIdx = selectedIndex.value!!
                thirdOption.value = OptionTables.riList(fIdx)[index].second
                clearedOption.value = null
            }

            "m" -> {
                // A new month invalidates every derived choice, so all later options reset to
                // null.
                firstOption.value = OptionTables.monthOf(index)
                selectedIndex.value = null
                secondOption.value = null
                thirdOption.value = null
                fourthOption.value = null
                fifthOption.value = null
                clearedOption.value = null
            }

            else -> {
                val riIdx = selectedIndex.value!!
                fifthOption.value = OptionTables.heList(riIdx)[index].second
                clearedOption.value = null
            }
        }
    }
}
