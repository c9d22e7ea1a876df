/*
 * Checks TransferType's single-byte hex conversions: two uppercase digits with a leading zero,
 * parsed back to the same signed byte.
 */
package com.elririo.tvshow.itrustoor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TransferTypeTest {
    private final TransferType t = new TransferType();

    @Test
    public void convertsCardMachineBytes() {
        assertEquals("83", t.BinaryToHexString((byte) 0x83));
        assertEquals("0A", t.BinaryToHexString((byte) 0x0A));
        assertEquals((byte) 0x83, t.HexStringToBinary("83"));
        assertEquals(0x3C, t.HexStringToBinary("3C"));
    }

    @Test
    public void roundTripsAllByteValues() {
        // Covers every byte value; i & 0xFF turns -125 into 131, formatted "83".
        for (int i = -128; i < 128; i++) {
            String hex = t.BinaryToHexString((byte) i);
            assertEquals(String.format("%02X", i & 0xFF), hex);
            assertEquals((byte) i, t.HexStringToBinary(hex));
        }
    }
}
