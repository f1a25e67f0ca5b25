package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A shopping list, owned by one user and shared with memberIds (the owner not included). */
@Serializable
data class ShoppingList(
    @JvmField val id: String,
    @SerialName("owner_id") val ownerId: String,
    @JvmField val title: String,
    @SerialName("member_ids") val memberIds: List<String>,
)
