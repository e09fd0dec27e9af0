package crypto;

import app.handshake.HandshakeResponse;

/**
 * A PayloadCrypter result: the encrypted request (null when the handshake left nothing to
 * encrypt) and the handshake it was made after.
 */
public final class EncryptedRequestBodyWithParamsAndHandshake {
    private final EncryptedRequestBodyWithParams encryptedData;
    private final HandshakeResponse handshake;

    public EncryptedRequestBodyWithParamsAndHandshake(EncryptedRequestBodyWithParams encryptedData, HandshakeResponse handshake) {
        this.encryptedData = encryptedData;
        this.handshake = handshake;
    }

    public EncryptedRequestBodyWithParams getEncryptedData() {
        return encryptedData;
    }

    public HandshakeResponse getHandshake() {
        return handshake;
    }
}
