package com.telriza.app.screens

import com.telriza.app.track.Track

/** Page views of the shell, reported through [Track]. */
object PageTracker {
    fun track(name: String) = Track.trackPage(name)
}
