package app.gnss

/**
 * RTCM v3 framing and CRC-24Q validation.
 *
 * Frame layout:
 *
 * ```
 * preamble   0xD3                  — 1 byte, the start-of-frame marker
 * reserved   6 bits (ignored)      — high bits of the first length byte
 * length     10 bits               — payload size, 0–[MAX_PAYLOAD]
 * payload    [length] bytes        — the message body
 * crc        24 bits (CRC-24Q)     — checksum over preamble+length+payload
 * ```
 *
 * The 24-bit CRC uses polynomial 0x1864CFB and is computed MSB-first over every
 * byte from the preamble up to the CRC itself.
 */
object FrameParser {
    const val PREAMBLE = 0xD3.toByte()
    const val HEADER = 3          // preamble + 2-byte length word
    const val CRC = 3             // 24-bit checksum
    const val MAX_PAYLOAD = 1023  // 10-bit length

    /** A validated frame, located by its absolute [start] and exclusive [end] offsets. */
    data class Frame(val start: Int, val end: Int, val type: Int)

    /** Result of a single parse pass. */
    data class Parsed(
        val frames: List<Frame>,
        /** Offset where parsing stopped — everything before it is consumed. */
        val rest: Int,
        val skipped: Int,
    )

    /**
     * Scans [data] for valid RTCM v3 frames. Always returns rather than throwing
     * on corrupt or partial input.
     */
    fun parse(data: ByteArray): Parsed {
        val out = ArrayList<Frame>()
        var off = 0
        var skipped = 0
        while (off < data.size) {
            // Hunt for the start-of-frame marker; discard anything before it.
            if (data[off] != PREAMBLE) {
                off++
                skipped++
                continue
            }
            // Need the full 3-byte header to know how long the frame is.
            if (data.size - off < HEADER) break

            // Only the low 2 bits of the first length byte count; e.g. 0xFC 0x13 still gives 19.
            val payloadLen = ((data[off + 1].toInt() and 0x03) shl 8) or
                (data[off + 2].toInt() and 0xFF)
            val frameLen = HEADER + payloadLen + CRC
            // Both breaks leave off on the preamble, so rest marks the start of the unfinished
            // frame for the caller to keep.
            if (data.size - off < frameLen) break // Partial — wait for more data

            val crcOff = off + HEADER + payloadLen
            val expected = ((data[crcOff].toInt() and 0xFF) shl 16) or
                ((data[crcOff + 1].toInt() and 0xFF) shl 8) or
                (data[crcOff + 2].toInt() and 0xFF)
            // The CRC covers preamble, length and payload but not its own three bytes, which are
            // stored big-endian.
            val actual = crc24q(data, off, off + HEADER + payloadLen)

            if (actual != expected) {
                // CRC mismatch — the payload (and its length field) can't be
                // trusted, so step past this marker and resync one byte at a
                // time instead of skipping the frame.
                skipped++
                off += 1
                continue
            }

            // The RTCM message number is the top 12 bits of the payload.
            val msgType = if (payloadLen >= 2) {
                // E.g. a payload starting 0x3E 0xD0 gives 0x3ED = 1005; payloads shorter than 2
                // bytes get type −1.
                val b3 = data[off + 3].toInt() and 0xFF
                val b4 = data[off + 4].toInt() and 0xFF
                (b3 shl 4) or (b4 ushr 4)
            } else {
                -1
            }
            out.add(Frame(off, off + frameLen, msgType))
            off += frameLen
        }
        /**
         * skipped counts bytes dropped while hunting plus one per CRC failure; rest equals
         * data.size when everything was consumed.
         */
        return Parsed(out, off, skipped)
    }

    /** CRC-24Q over `data[from until toExclusive]`, zero initial value. */
    private fun crc24q(data: ByteArray, from: Int, toExclusive: Int): Int {
        var crc = 0x000000
        for (i in from until toExclusive) {
            // Each byte is XORed into the top 8 bits of the 24-bit register.
            crc = crc xor ((data[i].toInt() and 0xFF) shl 16)
            repeat(8) {
                crc = crc shl 1
                // After the shift, bit 24 set means reduce by the polynomial, whose own bit 24
                // clears it and keeps crc within 24 bits.
                if (crc and 0x1000000 != 0) crc = crc xor 0x1864CFB
            }
        }
        return crc and 0xFFFFFF
    }
}
