/*
 * Concrete transports extend this base and supply releaseResources plus the Transport methods it
 * leaves open (getType, open, write). close marks the transport as user-closed and then releases
 * resources once. notifyDisconnected reads that mark to stay silent after a user close, and
 * ensureOpen reads it to reject writes.
 */
package com.telriza.app.rtk.transport;

import C.H_2;

import com.telriza.app.dianji.DisconnectHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shared lifecycle for the link transports. It owns the incoming byte flow, the disconnect
 * callback and the error raised when writing to a link that is not open; each concrete transport
 * releases its own resources in {@link #releaseResources()}.
 */
public abstract class BaseTransport implements Transport {

    public static final com.telriza.app.rtk.transport.BaseTransport.Companion Companion = new com.telriza.app.rtk.transport.BaseTransport.Companion();

    public static final int BUFFER = 256;

    public static final int REPLAY = 32;

    /**
     * getSink and getIncoming return this same object, assigned in the constructor; only the
     * declared type differs.
     */
    private final X4.q_2<byte[]> sink = X4.w_2.a(REPLAY, BUFFER, null, 4);

    private final X4.c_2<byte[]> incoming;

    private volatile boolean closedByUser;

    /**
     * Makes close idempotent: only the first caller reaches releaseResources, even when calls
     * race.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);

    private final AtomicBoolean disconnectFired = new AtomicBoolean(false);

    private K4.a_2<w4.q_2> onDisconnected;

    public abstract void releaseResources();

    public BaseTransport() {
        this.incoming = sink;
    }

    @Override
    public final X4.c_2<byte[]> getIncoming() {
        return this.incoming;
    }

    @Override
    public final void setOnDisconnected(DisconnectHandler onDisconnected) {
        this.onDisconnected = onDisconnected;
    }

    public final X4.q_2<byte[]> getSink() {
        return this.sink;
    }

    @Override
    public final void close() {
        if (!this.closed.compareAndSet(false, true)) return;
        // Set before releaseResources, so a notifyDisconnected call made while resources are being
        // released returns early instead of firing the callback.
        this.closedByUser = true;
        this.releaseResources();
    }

    /**
     * Defaults for transports that do not override them: empty address, null name, MTU 0, timeout
     * -1 and timestamp 0.
     */
    @Override
    public String getAddress() {
        return "";
    }

    @Override
    public String getDeviceName() {
        return null;
    }

    @Override
    public int getMtu() {
        return 0;
    }

    @Override
    public long getTimeoutMillis() {
        return -1L;
    }

    @Override
    public long getTimestamp() {
        return 0L;
    }

    /**
     * Fires the disconnect callback at most once and only if the close was NOT user-initiated.
     */
    public final void notifyDisconnected() {
        if (this.closedByUser) return;
        if (!this.disconnectFired.compareAndSet(false, true)) return;
        // The handler is read into a local once. If none is set, the once-flag is still used up,
        // so a handler set later is never called.
        final K4.a_2<w4.q_2> cb = this.onDisconnected;
        if (cb != null) cb.c();
    }

    /**
     * Throws a well-defined error if the transport has been closed or is not open.
     */
    public final void ensureOpen(boolean open) {
        // Throws when either check fails, for example when open is true but close() has already
        // run.
        if (this.closedByUser || !open) {
            throw new IllegalStateException(H_2.d(this.getType().getLabel(), "通道未打开，无法写入"));
        }
    }

    public static final class Companion {
    }
}
