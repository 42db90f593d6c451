/*
 * Immutable holder of a single unread count, whose equality and hash depend only on that count.
 */
package com.telriza.app.shop;

public final class CsUnreadData {
    private final int unread;

    /**
     * The constructor fixes unread at 0 and no setter is shown, so getUnread returns 0 for
     * instances made this way.
     */
    public CsUnreadData() {
        this.unread = 0;
    }

    public final int getUnread() {
        return this.unread;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CsUnreadData)) {
            return false;
        }
        CsUnreadData data = (CsUnreadData) other;
        return this.unread == data.unread;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so an unread count of 5 hashes to 5.
        return Integer.hashCode(this.unread);
    }

    @Override
    public final String toString() {
        return "CsUnreadData(unread=" + this.unread + ")";
    }
}
