/*
 * Holds a list of progress entries, which is empty by default.
 */
package com.telriza.app.dianji

internal data class DjProgressListData(val list: List<Progress> = emptyList())
