/*
 * IOException subtype that always carries both a message and its cause.
 */
package com.telriza.app.rtk.ntrip;

import java.io.IOException;

public final class NtripIoException extends IOException {
    public static final int $stable = 0;

    public NtripIoException(String str, Throwable th) {
        super(str, th);
    }
}
