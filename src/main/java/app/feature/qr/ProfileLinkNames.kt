package app.feature.qr

import app.friends.ChatSyncSource

// The names callers use for ProfileLinks members and the profile link.

fun ProfileLinks.parseId(raw: String): String? = extractIdentifier(raw)

val ProfileLinks.usernamePattern: Regex get() = MENTION_PATTERN

fun ProfileLinks.universal(userId: String): String = chatProfileUrl(userId)

/** The profile link a QR code carries. */
fun chatProfileUrl(userId: String): String = "https://messenger.example/profile/$userId"

internal fun ChatSyncSource.session() = observeState()
