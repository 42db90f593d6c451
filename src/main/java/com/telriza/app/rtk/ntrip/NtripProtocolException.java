/*
 * IOException subtype that carries only a message, with no cause.
 */
package com.telriza.app.rtk.ntrip;

import java.io.IOException;

public final class NtripProtocolException extends IOException {
    public static final int $stable = 0;

    public NtripProtocolException(String str) {
        super(str);
    }
}
