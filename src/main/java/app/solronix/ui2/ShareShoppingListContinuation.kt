/*
 * Posts an add or remove of a shopping list member to the gaga_share_shopping_list RPC, then
 * refreshes that list and calls a callback. The class wraps the same call as a suspend function
 * value.
 */
package app.solronix.ui2

import app.solronix.core.model.User
import app.solronix.feature.dailylife.DailyLifeViewModel
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlin.coroutines.Continuation
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun shareShoppingListContinuation(viewModel: DailyLifeViewModel, listId: String, member: User, remove: Boolean, onDone: () -> Unit) {
    val api = viewModel.apiClient
    api.httpClient.post("${api.config.baseUrl}/rpc/gaga_share_shopping_list") {
        api.authorize(this)
        setBody(buildJsonObject {
            put("list_id", listId)
            put("member_id", member.id)
            put("remove_member", remove)
        })
    }
    // Runs only after post returns. If post throws, neither the refresh nor onDone runs.
    viewModel.refreshList(listId)
    onDone()
}

/** The share as the step RoutedAction hands to ChatInteractor.execute: adds or removes [member] on [listId], then [onDone]. */
class ShareShoppingListContinuation(
    val viewModel: ChatInteractor,
    val listId: String,
    val member: User,
    val remove: Boolean,
    val onDone: Function0<*>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    /**
     * viewModel must be a DailyLifeViewModel, or the cast throws.
     */
    override suspend fun invoke() = shareShoppingListContinuation(viewModel as DailyLifeViewModel, listId, member, remove) { onDone() }
}
