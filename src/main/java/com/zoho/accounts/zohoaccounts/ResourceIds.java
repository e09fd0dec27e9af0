/*
 * Gives fixed int identifiers to named resource lists, such as data-center and base-URL lists,
 * font certificate sets, and model, prefix and vendor lists, so other code can refer to each one
 * by name.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * Holds only static final int fields, so callers read the values directly without needing an
 * instance.
 */
public abstract class ResourceIds {
    public static final int assume_strong_biometrics_models = 2130903050;
    public static final int com_google_android_gms_fonts_certs = 2130903060;
    public static final int com_google_android_gms_fonts_certs_dev = 2130903061;
    public static final int com_google_android_gms_fonts_certs_prod = 2130903062;
    public static final int crypto_fingerprint_fallback_prefixes = 2130903064;
    public static final int crypto_fingerprint_fallback_vendors = 2130903065;
    public static final int dc_base_url_list = 2130903066;
    public static final int dc_list = 2130903067;
    public static final int delay_showing_prompt_models = 2130903068;
    public static final int hide_fingerprint_instantly_prefixes = 2130903074;
    public static final int mics_dc_base_url_list = 2130903079;
    public static final int mics_dc_list = 2130903080;
    public static final int preloaded_fonts = 2130903094;
    public static final int profile_url_list = 2130903096;

}
