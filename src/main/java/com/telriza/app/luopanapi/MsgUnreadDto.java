/*
 * Holds an unread count, fixed at zero by the only constructor, and compares instances by that
 * count alone.
 */
package com.telriza.app.luopanapi;

public final class MsgUnreadDto {

    private final int unread;

    public MsgUnreadDto() {
        this.unread = 0;
    }

    public final int getUnread() {
        return unread;
    }

    // ── 生成 equals / hashCode / toString ──

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MsgUnreadDto other)) return false;
        return unread == other.unread;
    }

    @Override
    public int hashCode() {
        // Boxing yields the count itself as the hash, so equal counts always hash alike.
        return ((Integer) unread).hashCode();
    }

    @Override
    public String toString() {
        return "MsgUnreadDto(unread=" + unread + ")";
    }
}
