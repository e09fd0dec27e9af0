/*
 * Fills the region, base domain and version placeholders in a URL template string.
 */
package api.client

fun String.resolveUrlTemplate(
    region: String,
    baseDomain: String,
    apiVersion: String
): String {
    return this
        .replace("%region%", region)
        .replace("%base-domain%", baseDomain)
        .replace("%version%", apiVersion)
}
