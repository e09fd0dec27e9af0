package crypto;

import app.handshake.HandshakeResponse;

/**
 * A PayloadCrypter result: the encrypted request (null when the handshake left nothing to
 * encrypt) and the handshake it was made after.
 */
public final class EncryptedDataWithHandshake {
    private final EncryptedData encryptedData;
    private final HandshakeResponse handshake;

    public EncryptedDataWithHandshake(EncryptedData encryptedData, HandshakeResponse handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public EncryptedData getEncryptedData() {
        return encryptedData;
    }

    public HandshakeResponse getHandshake() {
        return handshake;
    }
}
