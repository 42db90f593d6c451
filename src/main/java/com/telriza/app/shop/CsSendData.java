/*
 * Holds a pair of long ids, a conversation id and a message id, as an immutable value that is
 * compared, hashed and printed using both fields.
 */
package com.telriza.app.shop;

import com.google.gson.annotations.SerializedName;

public final class CsSendData {
    @SerializedName("conv_id")
    private final long convId;

    @SerializedName("msg_id")
    private final long msgId;

    /**
     * The constructor leaves both ids at 0 and no setter is shown, so getMsgId returns 0 for an
     * instance built only this way.
     */
    public CsSendData() {
        this.convId = 0L;
        this.msgId = 0L;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CsSendData)) {
            return false;
        }
        CsSendData data = (CsSendData) other;
        if (this.convId != data.convId) {
            return false;
        }
        return this.msgId == data.msgId;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(convId) + hash(msgId), so the field order matters; for example,
        // convId 1 and msgId 2 give 31 * 1 + 2 = 33.
        int result = Long.hashCode(this.convId) * 31;
        return Long.hashCode(this.msgId) + result;
    }

    @Override
    public final String toString() {
        return "CsSendData(convId=" + this.convId + ", msgId=" + this.msgId + ")";
    }
}
