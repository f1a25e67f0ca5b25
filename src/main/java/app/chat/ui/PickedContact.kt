package app.chat.ui

/**
 * phone is nullable, so a picked contact can have a name and no number.
 */
data class PickedContact(
    val name: String,
    val phone: String?,
)
