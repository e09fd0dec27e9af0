package crypto.chacha;

import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Class for computing and verifying Poly1305 MACs.
 */
public abstract class Poly1305 {

  /**
   * The key's first 16 bytes are r and its last 16 are s. Empty data skips the loop and leaves h
   * at 0, so the tag is just s.
   */
  public static byte[] computeMac(byte[] key, byte[] data) {
    if (key.length != 32) {
      throw new IllegalArgumentException("The key length in bytes must be 32.");
    }

    // Clamps "r" which is the first 16 bytes of key.
    long r0 = readLimb(key, 0, 0) & 0x3ffffff;
    // Limb i starts at bit 26*i: byte 3 shifted by 2 is bit 26, byte 6 by 4 is bit 52, byte 9 by 6
    // is bit 78, byte 12 by 8 is bit 104.
    long r1 = readLimb(key, 3, 2) & 0x3ffff03;
    long r2 = readLimb(key, 6, 4) & 0x3ffc0ff;
    long r3 = readLimb(key, 9, 6) & 0x3f03fff;
    long r4 = readLimb(key, 12, 8) & 0xfffff;

    // Precompute multiplication coefficients.
    long rr1 = r1 * 5;
    // Since 2^130 is 5 modulo 2^130 - 5, product terms reaching limb 5 or above fold back into the
    // lower limbs multiplied by 5.
    long rr2 = r2 * 5;
    long rr3 = r3 * 5;
    long rr4 = r4 * 5;

    // The accumulator.
    long h0 = 0;
    long h1 = 0;
    long h2 = 0;
    long h3 = 0;
    long h4 = 0;

    // The buffer holds 16 data bytes plus one pad byte. For a full block, byte 16 supplies the
    // 2^128 bit through h4.
    byte[] blockBuffer = new byte[17];

    // Iterate over the data in 16-byte blocks. The last block may be less
    // than 16 bytes.
    for (int block = 0; block < data.length; block += 16) {
      // Read the current block into a buffer.
      fillBlock(blockBuffer, data, block);

      // Read the current block into the accumulator.
      h0 += readLimb(blockBuffer, 0, 0);
      h1 += readLimb(blockBuffer, 3, 2);
      h2 += readLimb(blockBuffer, 6, 4);
      h3 += readLimb(blockBuffer, 9, 6);
      // readLimb at byte 12 yields only 24 bits, so byte 16 shifted by 24 lands at bit 128 of h.
      h4 += readLimb(blockBuffer, 12, 8) | (((long) blockBuffer[16]) << 24);

      // Compute (h * r) mod (2^130 - 5). Since h and r have been clamped,
      // 2^42 is sufficient to store each limb of the result. These
      // operations should all be mod 2^64.
      long rh0 = h0 * r0 + h1 * rr4 + h2 * rr3 + h3 * rr2 + h4 * rr1;
      long rh1 = h0 * r1 + h1 * r0 + h2 * rr4 + h3 * rr3 + h4 * rr2 + (rh0 >> 26);
      long rh2 = h0 * r2 + h1 * r1 + h2 * r0 + h3 * rr4 + h4 * rr3 + (rh1 >> 26);
      long rh3 = h0 * r3 + h1 * r2 + h2 * r1 + h3 * r0 + h4 * rr4 + (rh2 >> 26);
      long rh4 = h0 * r4 + h1 * r3 + h2 * r2 + h3 * r1 + h4 * r0 + (rh3 >> 26);
      h2 = rh2 & 0x3ffffff;
      h3 = rh3 & 0x3ffffff;
      h4 = rh4 & 0x3ffffff;
      // We know that rh0 mod 2^42 < 2^27. The product h4 * 5 * (rh4 >> 26)
      // must be < 3 * 2^42. So the sum is less than 2^44, and we can
      // store the value in h0.
      long rh0Hi = (rh0 & 0x3ffffff) + (rh4 >> 26) * 5;
      h0 = rh0Hi & 0x3ffffff;
      // The sum is now less than 2^27 + 2^18 < 2^28. Store this value
      // in h1.
      h1 = (rh1 & 0x3ffffff) + (rh0Hi >> 26);
      // Start again until all the data is consumed.
    }

    // Propagate the carries through all limbs of h.
    // Carry h1 to h2.
    h2 += h1 >> 26;
    h1 &= 0x3ffffff;
    // Carry h2 to h3.
    h3 += h2 >> 26;
    h2 &= 0x3ffffff;
    // Carry h3 to h4.
    h4 += h3 >> 26;
    h3 &= 0x3ffffff;
    // Carry h4 to h0. It is possible for h0 to be almost 2^42 here.
    h0 += (h4 >> 26) * 5;
    h4 &= 0x3ffffff;
    // Carry h0 to h1.
    h1 += h0 >> 26;
    h0 &= 0x3ffffff;

    // Now compute and store h + 5.
    long h0Plus5 = h0 + 5;
    long h1Plus5Carry = (h0Plus5 >> 26) + h1;
    long h2Plus5 = (h1Plus5Carry >> 26) + h2;
    long h3Plus5 = (h2Plus5 >> 26) + h3;
    // Subtracting 1 << 26 from the top limb removes 2^130, so these limbs hold h - p. The sign of
    // the top limb decides the mask below.
    long h4Plus5 = (h3Plus5 >> 26) + h4 - (1 << 26);

    // The mask is ~0 if h < p (h + 5 - 2^130 is negative) and 0 if h >= p.
    long mask = h4Plus5 >> (63);
    long maskComplement = ~mask;

    // Keep h if h < p, else take h + 5 - 2^130.
    h0 = (h0 & mask) | (h0Plus5 & 0x3ffffff & maskComplement);
    h1 = (h1 & mask) | (h1Plus5Carry & 0x3ffffff & maskComplement);
    h2 = (h2 & mask) | (h2Plus5 & 0x3ffffff & maskComplement);
    h3 = (h3 & mask) | (h3Plus5 & 0x3ffffff & maskComplement);
    h4 = (h4 & mask) | (h4Plus5 & maskComplement);

    // Compute h + "s". This is the second 16 bytes of key. The carry
    // bits use a mask so that they range between 0 and 2^32 - 1.
    long f0 = ((h0 | (h1 << 26)) & 0xffffffffL) + readLittleEndian32(key, 16);
    // This repacks five 26-bit limbs into four 32-bit words. Word 0 is limb 0 plus the low 6 bits
    // of limb 1 at bit 26, word 1 is the rest of limb 1 plus 12 bits of limb 2, and so on.
    long f1 = (((h1 >> 6) | (h2 << 20)) & 0xffffffffL) + readLittleEndian32(key, 20) + (f0 >> 32);
    long f2 = (((h2 >> 12) | (h3 << 14)) & 0xffffffffL) + readLittleEndian32(key, 24) + (f1 >> 32);
    long f3 = (((h3 >> 18) | (h4 << 8)) & 0xffffffffL) + readLittleEndian32(key, 28) + (f2 >> 32);

    // Drop anything that carried too far. i.e., only keep the last 128
    // bits of the sum.
    f0 &= 0xffffffffL;
    f1 &= 0xffffffffL;
    f2 &= 0xffffffffL;
    f3 &= 0xffffffffL;

    // Write the output in little-endian order.
    byte[] output = new byte[16];
    writeLittleEndian32(output, f0, 0);
    writeLittleEndian32(output, f1, 4);
    writeLittleEndian32(output, f2, 8);
    writeLittleEndian32(output, f3, 12);
    return output;
  }

  /**
   * The buffer is reused across blocks, so a short final block must clear bytes left over from the
   * previous block.
   */
  private static void fillBlock(byte[] blockBuffer, byte[] data, int blockPos) {
    // Copies up to 16 bytes of data, appends the 0x01 pad byte and
    // zero-fills the rest of the buffer.
    int size = Math.min(16, data.length - blockPos);
    System.arraycopy(data, blockPos, blockBuffer, 0, size);
    blockBuffer[size] = 1;
    // A full block puts the pad byte at index 16 and leaves nothing to clear.
    if (size != 16) {
      Arrays.fill(blockBuffer, size + 1, blockBuffer.length, (byte) 0);
    }
  }

  // Reads a 26-bit little-endian limb starting at position "off" in "data",
  // skipping the lowest "shift" bits.
  private static long readLimb(byte[] data, int off, int shift) {
    return (readLittleEndian32(data, off) >> shift) & 0x3ffffff;
  }

  // Reads 32 bits from "data" starting at position "off" stored in little-
  // endian order.
  private static long readLittleEndian32(byte[] data, int off) {
    // Masking with 0xff stops negative bytes from sign-extending into the upper bits.
    int b0 = (data[off] & 0xff);
    int b1 = (data[off + 1] & 0xff);
    int b2 = (data[off + 2] & 0xff);
    int b3 = (data[off + 3] & 0xff);
    return ((b0 | (b1 << 8) | (b2 << 16) | (b3 << 24)) & 0xffffffffL);
  }

  private static void writeLittleEndian32(byte[] output, long f, int pos) {
    // Only the low 32 bits of f are written, and higher bits are dropped.
    for (int i = 0; i < 4; ++i) {
      output[pos + i] = (byte) (f & 0xff);
      f >>= 8;
    }
  }

  public static void verifyMac(byte[] key, byte[] data, byte[] mac) throws GeneralSecurityException {
    byte[] computedMac = computeMac(key, data);
    // A mismatch throws instead of returning false, so a normal return means the MAC matched.
    if (!com.google.crypto.tink.subtle.Bytes.equal(computedMac, mac)) {
      throw new GeneralSecurityException("invalid MAC");
    }
  }
}
