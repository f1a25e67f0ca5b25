/*
 * Routes one invoke call to one of four bodies by kind. Kind 0 hands a Function0 payload and the
 * target to ConcurrentMap.b. Kind 1 adds list rows to a LazyListScope. Kind 2 passes an
 * Interceptor and an OkHttpClient.Builder to OkHttpConfig.a. Any other kind launches a coroutine
 * on a PeopleViewModel's scope. In every case the payload is fixed at construction and the target
 * comes from the caller.
 */
package app.ui.list

import app.chat.ui.ChatListItems.ListItemNullMapper
import app.chat.ui.ChatListItems.ListItemMapper
import app.chat.ui.ChatListItems.NullLambda
import app.chat.ui.ChatListItems.ForwardRowContent
import lambdas.ClientSetupLambda
import app.solronix.friends.FavoriteToggleCoroutine
import app.solronix.friends.PeopleViewModel
import androidx.compose.foundation.lazy.LazyListScope
import androidx.lifecycle.viewModelScope
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.util.collections.ConcurrentMap
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.OkHttpClient

// Shared function object; kind selects which body runs.
class DelegatingAction(
    val payload: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(target: Any?): Any? {
        when (kind) {
            0 -> {
                return ConcurrentMap.b(payload as Function0<*>, target)
            }

            1 -> {
                // The payload is the list, and count is its size, so an empty list adds no rows.
                // The key mapper, the content-type mapper and ForwardRowContent each capture this
                // same list object.
                val lazyListScope = target as LazyListScope
                val items = payload as List<*>
                lazyListScope.items(
                    count = items.size,
                    key = ListItemMapper(
                        ClientSetupLambda(3),
                        items
                    ),
                    contentType = ListItemNullMapper(
                        NullLambda,
                        items
                    ),
                    itemContent = androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, ForwardRowContent(items))
                )
                return Unit
            }

            2 -> {
                val interceptor = payload as Interceptor
                // Kind 2 returns OkHttpConfig.a's result directly; a payload that is not an
                // Interceptor throws ClassCastException.
                return OkHttpConfig.a(interceptor, target as OkHttpClient.Builder)
            }

            else -> {
                // The target is the query string. The launched FavoriteToggleCoroutine receives
                // the view model, the query, false and null, and invoke returns Unit without
                // waiting for the coroutine to finish.
                val query = target as String
                val viewModel = payload as PeopleViewModel
                viewModel.viewModelScope.launch(
                    block = FavoriteToggleCoroutine(
                        viewModel,
                        query,
                        false,
                        null
                    )
                )
                return Unit
            }
        }
    }
}
