package com.telriza.app.rtk.ntrip;

import com.telriza.app.rtk.session.GgaReportLoop;

/**
 * Duplex byte stream the NTRIP client connects, sends requests over and reads chunks from.
 */
public interface NtripStream {
   Object connect(I4.l_2 block, A4.d_2 continuation);

   V4.c_2<byte[]> receiveChunks();

   Object sendRequest(String request, GgaReportLoop loop);

   /**
    * Ends the stream. Implementations decide whether a second call is allowed.
    */
   void close();
}
