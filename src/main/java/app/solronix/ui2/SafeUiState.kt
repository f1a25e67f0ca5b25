package app.solronix.ui2

import app.solronix.core.model.SafetyCheckIn
import app.solronix.core.model.SafetyContact

/** The safety screen's state: check-ins and the mutation flags. */
data class SafeUiState(
    val checkIns: List<SafetyCheckIn> = emptyList(),
    val busy: Boolean = false,
    val saving: Boolean = false,
    val error: String? = null,
    val contacts: List<SafetyContact> = emptyList(),
    val message: String? = null,
    val loading: Boolean = false,
    /** The user's gaga_safety_settings row, null while none is kept. */
    val settings: kotlinx.serialization.json.JsonObject? = null,
) {
    val isBusy: Boolean get() = busy
    val isSending: Boolean get() = busy
    /** busy under the name PermissionContent (the SOS confirmation's Raise SOS) reads. */
    @JvmField val sending: Boolean = busy
    val isLoading: Boolean get() = loading
    val errorMessage: String? get() = error
    val infoMessage: String? get() = message
}

/** The safety state under the name SafetyCheckInLambda reads. */
typealias SafetyUiState = SafeUiState
