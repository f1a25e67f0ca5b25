package app.solronix.ui2

import app.solronix.core.network.dto.UserRow

// The name SelectListContinuation calls a member's picture by.
val UserRow.role: String? get() = avatarUrl
