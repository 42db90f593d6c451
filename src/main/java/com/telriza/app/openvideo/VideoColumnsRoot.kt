/*
 * Holds a root's id and name, printed under the OvRoot label.
 */
package com.telriza.app.openvideo

data class VideoColumnsRoot(val id: Int, val name: String) {
    override fun toString(): String {
        return "OvRoot(id=$id, name=$name)"
    }
}
