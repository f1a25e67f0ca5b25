/*
 * Immutable state for the contacts screen, where the defaults give an empty, idle screen.
 * ContactsContent looks up remarks and photoOverrides by user id.
 */
package app.contacts

import app.solronix.core.model.User
import providers.ContactPhotoOverride

data class ContactsUiState(
    val query: String = "",
    val contacts: List<User> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val remarks: Map<String, PrivateContactRemark> = emptyMap(),
    val savingRemark: Boolean = false,
    val remarkError: String? = null,
    val photoOverrides: Map<String, ContactPhotoOverride> = emptyMap(),
    val savingPhoto: Boolean = false,
    // Set by ChatCallback's contact-photo kind when the photo can't be kept.
    val profilePhotoError: String? = null,
)
