package crypto.chacha;

import java.security.InvalidKeyException;
import java.util.Arrays;

/**
 * A ChaCha20 cipher with an extended 192-bit nonce.
 *
 * <p>XChaCha20 uses Chacha20 with an extended nonce, by using the first 16 bytes of the nonce as
 * the HChacha20 nonce input to derive a subkey.
 */
public class XChaCha20Cipher extends ChaCha20Cipher {

    /**
     * Constructs a XChacha20Cipher initialized with {@code key} using the specified
     * {@code initialCounter} as the starting counter.
     */
    public XChaCha20Cipher(final byte[] key, int initialCounter) throws InvalidKeyException {
        super(key, initialCounter);
    }

    /**
     * Computes the HChacha20 function used to derive a new key from an extended-length nonce.
     */
    static int[] hChaCha20(int[] key, int[] nonce) {
        int[] state = new int[16];
        ChaCha20Core.setState(state, key);
        // The first four nonce words (16 bytes) fill the counter and nonce slots. The last two
        // nonce words are used later, in createBlockState.
        state[12] = nonce[0];
        state[13] = nonce[1];
        state[14] = nonce[2];
        state[15] = nonce[3];
        ChaCha20Core.permute(state);
        // After the permutation, words 0-3 and 12-15 form the subkey. Moving 12-15 into slots 4-7
        // lets copyOf return all eight in order.
        state[4] = state[12];
        state[5] = state[13];
        state[6] = state[14];
        state[7] = state[15];
        return Arrays.copyOf(state, 8);
    }

    /**
     * Creates the initial state for a block of XChaCha20 keystream.
     */
    @Override
    int[] createBlockState(int[] nonce, int counter) {
        // getNonceSize() / 4 is 24 / 4 = 6 words. The message reports bits, so a 4-word nonce
        // shows as 128.
        if (nonce.length != (getNonceSize() / 4)) {
            throw new IllegalArgumentException(String.format(
                "XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", nonce.length * 32));
        }
        int[] state = new int[16];
        ChaCha20Core.setState(state, hChaCha20(key, nonce));
        state[12] = counter;
        // Word 13 is zero, so the block nonce is four zero bytes followed by nonce words 4 and 5.
        state[13] = 0;
        state[14] = nonce[4];
        state[15] = nonce[5];
        return state;
    }

    /**
     * Returns the nonce size in bytes for this cipher.
     */
    @Override
    int getNonceSize() {
        return 24;
    }
}
