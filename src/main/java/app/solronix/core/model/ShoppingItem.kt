package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One entry of a shopping list. Quantity is free text; null quantity and note are unset. */
@Serializable
data class ShoppingItem(
    val id: String,
    @SerialName("list_id") val listId: String,
    val name: String,
    @JvmField val quantity: String? = null,
    @JvmField val note: String? = null,
    @JvmField val purchased: Boolean,
)
