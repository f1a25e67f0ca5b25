/*
 * Holds one submitted application record decoded by kotlinx.serialization, mapping snake_case JSON
 * keys onto shorter Kotlin property names.
 */
package app.solronix.core.network.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding fails if any key is missing or null;
 * submittedAt stays an unparsed string.
 */
@Serializable
data class ChinaShopAdminApplication(
  @JvmField
  val id: String,
  @SerialName("legal_business_name") val businessName: String,
  @SerialName("contact_name") val contactName: String,
  @SerialName("contact_email") val contactEmail: String,
  @SerialName("business_city") val city: String,
  @SerialName("registration_number") val registration: String,
  val status: String,
  @SerialName("submitted_at") val submittedAt: String,
)
