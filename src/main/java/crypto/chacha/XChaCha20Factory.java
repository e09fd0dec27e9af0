package crypto.chacha;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

/**
 * A factory of ciphers for XChaCha20, an extended-nonce version of ChaCha20.
 * @see XChaCha20Cipher
 */
public final class XChaCha20Factory extends ChaCha20Factory {

    /**
     * Constructs a factory with {@code key}.
     */
    public XChaCha20Factory(final byte[] key) throws GeneralSecurityException {
        super(key);
    }

    @Override
    ChaCha20Cipher createCipher(final byte[] key, int initialCounter)
        throws InvalidKeyException {
      // Ciphers from this override are XChaCha20Cipher, so they require 24-byte nonces and derive
      // a subkey per nonce.
      return new XChaCha20Cipher(key, initialCounter);
    }
}
