/*
 * One decoded record with a year number; SerializedName maps its four snake_case JSON keys to
 * camelCase properties.
 */
package com.telriza.app.luopanapi

import com.google.gson.annotations.SerializedName

data class PaipanXkJian(
    val year: Int = 0,
    val gz: String = "",
    @SerializedName("yun_text") val yunText: String = "",
    @SerializedName("yun_gong") val yunGong: String = "",
    @SerializedName("gua_bie") val guaBie: Int = 0,
    @SerializedName("gua_bie_text") val guaBieText: String = ""
)
