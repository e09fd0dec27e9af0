package crypto;

import app.handshake.HandshakeResponse;

/**
 * A PayloadCrypter result: the encrypted request (null when the handshake left nothing to
 * encrypt) and the handshake it was made after.
 */
public final class EncryptedDataMapWithHandshake {
    private final EncryptedDataMap encryptedData;
    private final HandshakeResponse handshake;

    public EncryptedDataMapWithHandshake(EncryptedDataMap encryptedData, HandshakeResponse handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public EncryptedDataMap getEncryptedData() {
        return encryptedData;
    }

    public HandshakeResponse getHandshake() {
        return handshake;
    }
}
