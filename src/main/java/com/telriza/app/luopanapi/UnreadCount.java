/*
 * Immutable value holding a single unread count, which the no-argument constructor fixes at 0;
 * equality and hashing depend only on that count.
 */
package com.telriza.app.luopanapi;

public final class UnreadCount {
    public static final int $stable = 0;
    public final int getUnread() { return this.unread; }private final int unread;public boolean equals(Object obj) {
    if (this == obj) return true; 
    if (!(obj instanceof UnreadCount)) return false; 
    UnreadCount paramUnreadCount = (UnreadCount)obj;
    // Two instances are equal exactly when their counts match, which keeps equals consistent with
    // hashCode.
    return (this.unread == paramUnreadCount.unread);
  }
  
  public int hashCode() {
    return Integer.hashCode(this.unread);
  }
  
  public String toString() {
    return F2.E_2.i(this.unread, "MsgUnreadDto(unread=", ")");
  }

  
  public UnreadCount() {
    this.unread = 0;
  }
}
