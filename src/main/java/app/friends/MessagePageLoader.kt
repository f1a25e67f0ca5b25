/*
 * Loads one page of attachment search results for the signed-in user and drops any row whose local
 * copy is marked hidden or deleted. The user id is read once at the start and checked again before
 * returning, so a page fetched across a sign-out or account switch is never handed back.
 */
package app.friends

import app.solronix.core.model.Message
import app.solronix.core.network.dto.MessageRow
import app.mapper.ConversationMapper
import data.local.MessageDao
import app.solronix.core.network.rest.SupabaseRestApi

import java.util.concurrent.CancellationException

class MessagePageLoader(
    private val api: SupabaseRestApi,
    private val store: MessageDao,
    private val session: AuthRepository
) {
    /**
     * Отдаёт страницу вложений из чатов пользователя по запросу `query`, начиная с `offset`. `nextCursor` —
     * смещение следующей страницы: `offset` плюс число полученных строк.
     */
    suspend fun loadPage(query: String, offset: Int): AttachmentPage {
        // With no signed-in user, the load ends with CancellationException instead of returning an
        // empty page.
        val userId = session.authState.value?.userId
            ?: throw CancellationException("Signed out")
        val rows = api.searchAttachments(query, MESSAGE_PAGE_LIMIT, offset)
        val messages = rows
            .mapNotNull { row ->
                // Сообщения, скрытые или удалённые в локальной базе, пропускаются.
                val local = store.getByServerId(row.id) ?: row.localId?.let { store.getByClientId(it) }
                if (local?.hiddenForMe == true || local?.deletedAt != null) {
                    null
                } else {
                    ConversationMapper.toMessage(row)
                }
            }
        // If the user id changed while the suspended calls ran, the whole page is dropped.
        if (session.authState.value?.userId != userId) throw CancellationException("Account changed")
        return AttachmentPage(
            messages = messages,
            nextOffset = rows.size + offset,
            hasMore = rows.size == MESSAGE_PAGE_LIMIT
        )
    }

    companion object {
        private const val MESSAGE_PAGE_LIMIT = 40
    }
}
