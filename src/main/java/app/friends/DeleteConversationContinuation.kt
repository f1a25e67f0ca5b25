/*
 * Hides a chat on the server by POSTing its id as JSON to the hide-chat RPC endpoint, then calls
 * deleteConversation and unarchiveConversation on the local DAO. Both local calls run only if the
 * request returns without throwing, so a failed request leaves the cached conversation untouched.
 */
package app.friends

import urls.UrlUtils
import http.HttpRequestFactory
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal suspend fun DefaultConversationRepository.deleteConversation(
        chatId: String
) {
        // Hide the chat on the server first
        val httpReq = HttpRequestFactory.create(UrlUtils.join(restApi.config.baseUrl, "/rpc/gaga_hide_chat"), restApi)
        httpReq.contentType(ContentType.Application.Json)
        val secretBody = kotlinx.serialization.json.buildJsonObject {
            put("p_chat_id", chatId)
        }
        httpReq.setBody(secretBody)
        httpReq.method = HttpMethod.Post
        // execute() suspends until the response arrives, and any exception it throws propagates to
        // the caller and skips both DAO calls.
        io.ktor.client.statement.HttpStatement(httpReq, restApi.client).execute()

        // Always delete local cache only after server confirms
        conversationDao.deleteConversation(chatId)
        conversationDao.unarchiveConversation(chatId)
}
