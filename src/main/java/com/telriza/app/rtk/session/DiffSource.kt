/*
 * Where the receiver's differential corrections come from: none, the receiver itself, or a CORS
 * caster through the app.
 */
package com.telriza.app.rtk.session

enum class DiffSource { NONE, DEVICE, CORS }
