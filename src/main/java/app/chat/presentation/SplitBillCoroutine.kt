/*
 * Creates a split bill in the conversation by dividing a total in minor units evenly over
 * distinct, non-blank participants. Every outcome is reported through showMessage.
 */
package app.chat.presentation

import java.util.UUID
import java.util.concurrent.CancellationException

suspend fun splitBillCoroutine(
    targetUsers: List<String>,
    viewModel: ChatViewModel,
    totalMinor: Long,
    title: String?,
    memo: String,
    currencyCode: String) {
    try {
        // distinct keeps first occurrences in their given order, so the order of shares follows
        // the input list.
        val participants = targetUsers
            .distinct()
            .filter { it.isNotBlank() }
        if (participants.size < 2) {
            viewModel.showMessage("Choose at least two people for the split.")
            return
        }
        // A non-positive total, or a total smaller than the participant count, fails these checks;
        // the IllegalArgumentException is caught below and shown as the failure notice.
        require(totalMinor > 0 && participants.size >= 2)
        // For 1000 split over 3 people, base is 333 and remainder is 1, giving shares of 334, 333
        // and 333, which sum to 1000.
        val base = totalMinor / participants.size
        val remainder = (totalMinor % participants.size).toInt()
        require(base > 0)
        // The remainder is spread one unit each over the first participants.
        val shares = participants.indices.map { index ->
            base + if (index < remainder) 1L else 0L
        }
        // The title argument, when not blank, is passed as relatedMessageId, while title gets a
        // fresh random UUID; the note is trimmed and cut to 160 characters.
        viewModel.messageRepository.createSplitBill(
            title = UUID.randomUUID().toString(),
            conversationId = viewModel.conversationId,
            relatedMessageId = title?.takeIf { it.isNotBlank() },
            note = memo.trim().take(160),
            totalAmountMinor = totalMinor,
            currencyCode = currencyCode,
            participantIds = participants,
            shareAmountsMinor = shares)

        viewModel.showMessage("Split bill created. Everyone in the split can track their share.")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.showMessage("Could not create the split bill. Check the selected people and try again.")
    }
}
