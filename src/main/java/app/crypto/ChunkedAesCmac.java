/*
 * Wraps a CmacKey for chunked MAC use, and the constructor stores the key only after checking that
 * AES-CMAC is allowed under the library's FIPS setting.
 */
package app.crypto;

import app.crypto.keys.CmacKey;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.mac.ChunkedMac;

import java.security.GeneralSecurityException;

public final class ChunkedAesCmac implements ChunkedMac {
    private final CmacKey key;
    private static final TinkFipsUtil.AlgorithmFipsCompatibility fipsCompatibility =
            TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

    public ChunkedAesCmac(CmacKey key) throws GeneralSecurityException {
        // ALGORITHM_NOT_FIPS is compatible only while FIPS-only mode is off.
        if (!fipsCompatibility.isCompatible()) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
        this.key = key;
    }

}
