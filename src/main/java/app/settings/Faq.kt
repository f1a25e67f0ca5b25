/*
 * Holds the fixed question-and-answer pairs the Help page shows: a small data class and one
 * read-only list kept in display order.
 */
package app.settings

data class Faq(
    val question: String,
    val answer: String,
)

/** The questions the Help page lists. */
object FaqList {
    @JvmField val items: List<Faq> = listOf(
        Faq("How do I add a friend?", "Open People and search by username, or scan their code from My QR."),
        Faq("Who can see my last seen and photo?", "Choose the audience for each in Settings > Privacy."),
        Faq("Where are messages I saved?", "In Settings > Saved messages. Tap one to open its chat."),
        Faq("How do I get the newest version?", "Settings > About > Check for updates shows whether a newer version is out."),
    )
}
