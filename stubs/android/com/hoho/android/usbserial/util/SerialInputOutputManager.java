/*
 * Stand-in for usb-serial-for-android's SerialInputOutputManager (not served here): a Runnable that
 * reads the port in a loop and hands what arrives to its Listener until stop(). Called members only.
 */
package com.hoho.android.usbserial.util;

import com.hoho.android.usbserial.driver.UsbSerialPort;

public class SerialInputOutputManager implements Runnable {
    public enum State { STOPPED, RUNNING, STOPPING }

    public interface Listener {
        void onNewData(byte[] data);

        void onRunError(Exception e);
    }

    private final UsbSerialPort port;
    private final Listener listener;
    private volatile State state = State.STOPPED;

    public SerialInputOutputManager(UsbSerialPort port, Listener listener) {
        this.port = port;
        this.listener = listener;
    }

    public State getState() {
        return state;
    }

    public void stop() {
        if (state == State.RUNNING) state = State.STOPPING;
    }

    @Override
    public void run() {
        if (state != State.STOPPED) throw new IllegalStateException("already started");
        state = State.RUNNING;
        byte[] buf = new byte[4096];
        try {
            while (state == State.RUNNING) {
                // Reads with a fixed 200 ms timeout, unlike the library's manager, whose read
                // timeout is settable and 0 unless set.
                int n = port.read(buf, 200);
                if (n > 0) {
                    byte[] data = new byte[n];
                    System.arraycopy(buf, 0, data, 0, n);
                    listener.onNewData(data);
                }
            }
        } catch (Exception e) {
            if (state == State.RUNNING) listener.onRunError(e);
        } finally {
            state = State.STOPPED;
        }
    }
}
