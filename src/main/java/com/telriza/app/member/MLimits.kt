/*
 * Reads the project_count JSON key into a string-to-count map, empty by default.
 */
package com.telriza.app.member

import com.google.gson.annotations.SerializedName

data class MLimits(
    @SerializedName("project_count") val projectCount: Map<String, Int> = emptyMap()
)
