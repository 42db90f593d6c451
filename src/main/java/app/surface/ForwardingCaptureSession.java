/*
 * Adapts a CaptureDelegate to the CaptureSession interface by passing frame, listener and
 * timestamp calls straight to the delegate, keeping no state of its own.
 */
package app.surface;

import app.util.CaptureSession;

import capture.CaptureDelegate;
import capture.CaptureFrame;

import metadata.FrameMetadata;

public final class ForwardingCaptureSession implements CaptureSession {
    /**
     * Fixed at construction; every call goes to it.
     */
    public final CaptureDelegate delegate;

    public ForwardingCaptureSession(CaptureDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final CaptureFrame getFrame() {
        return delegate.getFrame();
    }

    @Override
    public final void addListener(FrameMetadata.Listener listener) {
        delegate.addListener(listener);
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }
}
