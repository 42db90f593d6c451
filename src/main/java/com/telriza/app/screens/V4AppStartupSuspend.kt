package com.telriza.app.screens

import com.telriza.app.dianji.NoteStore
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MembershipManager
import com.telriza.app.qingnang.QingNangBackup
import com.telriza.app.settings.SettingsSync

suspend fun V4AppStartupSuspend(loggedIn: Boolean, memberRepo: LuopanRepository) {
    // When logged out, membership, unread state and the notes count are cleared and all sync calls
    // are skipped.
    if (!loggedIn) {
        MembershipManager.clear()
        NoteStore.clear()
        UnreadState.setUnread(0)
        UnreadState.setPopup(null)
        return
    }
    // The expired flag is reset before the membership refresh; steps then run strictly in
    // sequence.
    MembershipManager.setSessionExpired(false)
    MembershipManager.refreshMembership(memberRepo)
    SettingsSync.pullSettings()
    QingNangBackup.pullAndApply()
    UnreadState.refreshUnread(memberRepo, true)
}
