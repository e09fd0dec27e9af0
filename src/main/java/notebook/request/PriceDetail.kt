/*
 * Holds one price as serializable optional strings; each defaults to null, so missing keys decode
 * without error.
 */
package notebook.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only currencyCode and paymentMode are renamed to snake_case keys; other properties keep their
 * camelCase names in JSON.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.data_classes.PriceDetail")
data class PriceDetail(
    val price: String? = null,
    @SerialName("currency_code") val currencyCode: String? = null,
    val numberOfUnits: String? = null,
    val unit: String? = null,
    @SerialName("payment_mode") val paymentMode: String? = null,
    val formattedPrice: String? = null,
)
