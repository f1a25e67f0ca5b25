package app.chat.ui

/**
 * phone is nullable, so a picked contact can have a name and no number.
 */
data class Contact(
    val name: String,
    val phone: String?,
)

/** The device contact a chat's contact picker reads, under the name the card dialog and its callers use. */
typealias PickedContact = Contact

/** The card's text as it is sent: the name, with the phone on a second line when it is included. */
internal fun buildCardEnvelope(contact: Contact, includePhone: Boolean) = if (includePhone && contact.phone != null) "${contact.name}\n${contact.phone}" else contact.name

/** What a screen reader says for the card. */
internal fun buildCardContentDescription(contact: Contact, includePhone: Boolean) =
    "Contact card: " + buildCardEnvelope(contact, includePhone).replace("\n", ", ")
