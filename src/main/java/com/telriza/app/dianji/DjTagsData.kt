package com.telriza.app.dianji

/** reading/tags：批注标签及其条数。 */
data class DjTagsData(val list: List<DjTag> = emptyList())
