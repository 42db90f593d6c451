/*
 * Holds a list of progress entries, which is empty by default.
 */
package com.telriza.app.dianji

import com.telriza.app.dianji.DjProgress as Progress

internal data class DjProgressListData(val list: List<Progress> = emptyList())
