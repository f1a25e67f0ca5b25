/*
 * Parses scanned or pasted text into a lowercase user UUID, accepting either a bare UUID or one
 * embedded in a known profile link. Also exposes a pattern for @mentions.
 */
package app.feature.qr

import java.util.Locale

object ProfileLinks {

    private val UUID_PATTERN = Regex("[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}")

    private val PROFILE_LINK_PATTERN = Regex(
        "(?i)(?:https://messenger\\.example/profile/|msgr://user/|messenger://profile/)" +
            "([0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12})" +
            "(?=$|[\\s/?#.,)\\]>\"'])"
    )

    val MENTION_PATTERN = Regex("(?:^|\\s)@([A-Za-z0-9_.]{2,32})(?=$|[\\s,.;!?])")

    fun extractIdentifier(raw: String): String? {
        // Trimmed input outside 1..2048 characters, including blank input, yields null before any
        // regex runs.
        val value = raw.trim().takeIf { it.length in 1..2048 } ?: return null
        if (UUID_PATTERN.matches(value)) return value.lowercase(Locale.ROOT)
        val groups = PROFILE_LINK_PATTERN.find(value) ?: return null
        return groups.groupValues.getOrNull(1)?.lowercase(Locale.ROOT)
    }

}
