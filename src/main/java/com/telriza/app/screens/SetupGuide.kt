/*
 * Immutable value grouping a symptom, its detail text, ordered steps and an optional
 * DiagnosisReason hint.
 */
package com.telriza.app.screens

import com.telriza.app.rtk.session.DiagnosisReason

data class SetupGuide(
    val symptom: String,
    val detail: String,
    val steps: List<String>,
    val hint: DiagnosisReason?,
)
