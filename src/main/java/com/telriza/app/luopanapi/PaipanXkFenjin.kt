/*
 * Plain two-string holder; Gson fills gz and nayin by matching key names.
 */
package com.telriza.app.luopanapi

data class PaipanXkFenjin(
    val gz: String = "",
    val nayin: String = ""
)
