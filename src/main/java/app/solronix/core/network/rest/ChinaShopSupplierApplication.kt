/*
 * Decodes one supplier application from JSON, mapping snake_case keys to properties.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every key is required, since no property has a default.
 */
@Serializable
data class ChinaShopSupplierApplication(
    val id: String,
    @SerialName("legal_business_name") val legalBusinessName: String,
    val status: String,
    @SerialName("submitted_at") val submittedAt: String,
)
