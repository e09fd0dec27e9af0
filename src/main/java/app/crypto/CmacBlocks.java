package app.crypto;

import java.util.Arrays;

/**
 * Provides some (internal) methods for operations on blocks.
 */
public abstract class CmacBlocks {
    /**
     * Pad the (last) block.
     * Pads the final block to one blockSize long by setting the first bit after the end of the message to one and all subsequent bits to zero.
     * @param x byte[], x.length smaller than blockSize
     * @return modified copy x1
     */
    public static byte[] pad(byte[] x) {
        // Rejects a full or longer block, so the marker byte written below always falls inside the
        // 16-byte copy.
        if (x.length >= 16) throw new IllegalArgumentException("x must be smaller than a block.");
        // The input array is not changed. The copy is zero-filled up to 16 bytes, so an empty
        // input becomes 0x80 followed by 15 zero bytes.
        byte[] x1 = Arrays.copyOf(x, /* blockSize */ 128 / 8);
        x1[x.length] = (byte) 0x80; // start padding, denote with first bit as one
        return x1;
    }

    /**
     * Interprets value as an element of the field GF(2^128) and doubles it.
     * @param value a block
     * @return 2*value as a block.
     */
    public static byte[] doubleBlock(byte[] value) {
        if (value.length != 16) throw new IllegalArgumentException("value must be a block.");
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            // left shift
            result[i] = (byte) ((value[i] << 1) & 0xfe);
            // carry the top bit of the next byte
            if (i < 15)
                result[i] |= (byte) ((value[i + 1] >> 7) & 0x01);
        }
        // reduction if first bit is 1
        int b = value[0];
        // The int b is sign-extended, so b >> 7 is -1 when the top bit is set and 0 otherwise. For
        // example, 0x80 gives 0x87 and 0x7f gives 0, so no branch is needed.
        result[15] ^= (byte) ((b >> 7) & 0x87);
        return result;
    }
}
