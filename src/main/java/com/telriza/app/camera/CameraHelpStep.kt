/*
 * One titled help step; with no arguments, both fields are empty.
 */
package com.telriza.app.camera

data class CameraHelpStep(
    val title: String,
    val body: String,
) {
    constructor() : this(
        title = "",
        body = "",
    )
}
