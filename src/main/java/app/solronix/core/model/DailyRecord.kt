package app.solronix.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One daily-life record: a task, reminder, event or note, or a money entry (expense, income,
 * budget, goal, lent, borrowed, account). Amounts are minor units (cents); paid is the part
 * already repaid or contributed. date and dueAt are ISO-8601 instants.
 */
@Serializable
data class DailyRecord(
    @JvmField val id: String,
    @SerialName("owner_id") val ownerId: String,
    @JvmField val type: String,
    @JvmField val title: String,
    @SerialName("amount_minor") val amountMinor: Long,
    @JvmField val currency: String,
    val category: String,
    val account: String,
    val date: String,
    @SerialName("due_at") val dueAt: String? = null,
    val paid: Long,
    val note: String,
    val completed: Boolean,
    @SerialName("chat_id") val chatId: String? = null,
)
