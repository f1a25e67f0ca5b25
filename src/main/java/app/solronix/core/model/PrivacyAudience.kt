package app.solronix.core.model

import kotlinx.serialization.Serializable

/** Who may see or do something; stored by constant name. */
@Serializable
enum class PrivacyAudience(val label: String) {
    EVERYONE("Everyone"),
    FRIENDS("Friends"),
    REQUESTS("Requests"),
    NOBODY("Nobody"),
    SAME_AS_LAST_SEEN("Same as last seen"),
}
