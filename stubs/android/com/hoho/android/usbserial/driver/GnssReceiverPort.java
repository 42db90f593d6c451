/*
 * Part of the usb-serial-for-android stand-in (not the library): the serial port of a GNSS
 * receiver. Once opened it sends one NMEA GGA sentence a second, as a receiver does, with a valid
 * checksum. The fix quality is 1 (single point) until RTCM v3 corrections (frames starting 0xD3)
 * are written to it, then 4 (RTK fixed) while corrections keep coming (within 5 s of the last).
 */
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

class GnssReceiverPort implements UsbSerialPort {
    private final int number;
    private volatile boolean open;
    private boolean dtr, rts;
    private long nextSentenceAt;
    private volatile long lastRtcmAt = -1;
    private volatile long rtcmBytes;

    GnssReceiverPort(int number) {
        this.number = number;
    }

    @Override public void open(UsbDeviceConnection connection) throws IOException {
        if (open) throw new IOException("Already open");
        open = true;
        nextSentenceAt = 0;
    }

    @Override public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
        checkOpen();
    }

    @Override public boolean getDTR() { return dtr; }
    @Override public void setDTR(boolean value) { dtr = value; }
    @Override public boolean getRTS() { return rts; }
    @Override public void setRTS(boolean value) { rts = value; }
    @Override public int getPortNumber() { return number; }

    @Override public int read(byte[] dest, int timeout) throws IOException {
        checkOpen();
        long now = System.currentTimeMillis();
        if (now < nextSentenceAt) {
            try {
                Thread.sleep(Math.min(nextSentenceAt - now, timeout > 0 ? timeout : 1000));
            } catch (InterruptedException e) {
                throw new IOException("interrupted", e);
            }
            return 0;
        }
        nextSentenceAt = now + 1000;
        byte[] line = gga(now).getBytes(StandardCharsets.US_ASCII);
        int n = Math.min(line.length, dest.length);
        System.arraycopy(line, 0, dest, 0, n);
        return n;
    }

    @Override public void write(byte[] src, int timeout) throws IOException {
        checkOpen();
        if (src.length > 0 && (src[0] & 0xFF) == 0xD3) lastRtcmAt = System.currentTimeMillis();
        rtcmBytes += src.length;
    }

    @Override public void close() throws IOException {
        checkOpen();
        open = false;
    }

    private void checkOpen() throws IOException {
        if (!open) throw new IOException("Port not open");
    }

    /** $GNGGA at a fixed spot (30°30.1234'N 114°20.5678'E, 25.3 m), quality by the corrections. */
    private String gga(long now) {
        boolean fixed = lastRtcmAt >= 0 && now - lastRtcmAt < 5000;
        long s = (now / 1000) % 86400;
        String body = String.format(Locale.US,
                "GNGGA,%02d%02d%02d.00,3030.1234000,N,11420.5678000,E,%d,%d,%.1f,25.300,M,-10.200,M,%s,%s",
                s / 3600, (s / 60) % 60, s % 60, fixed ? 4 : 1, fixed ? 18 : 12, fixed ? 0.6 : 1.2,
                fixed ? "1.0" : "", fixed ? "0001" : "");
        int sum = 0;
        for (int i = 0; i < body.length(); i++) sum ^= body.charAt(i);
        return String.format(Locale.US, "$%s*%02X\r\n", body, sum);
    }
}
