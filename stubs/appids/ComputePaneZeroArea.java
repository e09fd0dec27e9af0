package appids;

import com.zoho.accounts.zohoaccounts.constants.IAMConstants;

/**
 * Stand-in (sign-in SDK internals, outside code): the id that a token request's payload names
 * for the package constants 0 to 2 (the maker's authenticator apps and the device-id app).
 */
public final class ComputePaneZeroArea {

    private ComputePaneZeroArea() {
    }

    public static String getId(int packageConstant) {
        switch (packageConstant) {
            case 0:
                return IAMConstants.SSO_PACKAGE_NAME;
            case 1:
                return IAMConstants.NIC_SSO_PACKAGE_NAME;
            default:
                return IAMConstants.DEVICE_ID_PACKAGE_NAME;
        }
    }
}
