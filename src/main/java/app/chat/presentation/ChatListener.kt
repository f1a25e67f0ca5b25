/*
 * Serves two Function1 jobs selected by kind: scrolling a list to a given message, and attaching a
 * lifecycle observer that works with a Boolean state. The three constructor fields mean different
 * things for each kind and are cast in invoke.
 */
package app.chat.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.solronix.core.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.security.LifecycleObserverDisposable as LifecycleDisposable
import app.solronix.onboarding.LifecycleObserverEffect

internal class ChatListener internal constructor(
    private val list: Any?,
    private val context: Any?,
    private val state: Any?,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when(kind) {
            0 -> {
                val reference = p0 as Message
                val messages = list as List<Message>
                // Messages are matched by id, not by equality. With no match, indexOfFirst gives
                // -1 and no scroll is launched.
                val index = messages.indexOfFirst { message -> message.id == reference.id }
                if (index >= 0) {
                    (context as CoroutineScope).launch {
                        scrollToMessage(messages, index, state as LazyListState)
                    }
                }
                return kotlin.Unit
            }
            else -> {
                val owner = list as LifecycleOwner
                val observer = LifecycleObserverEffect(
                    context as Context,
                    state as MutableState<Boolean>,
                )
                owner.lifecycle.addObserver(observer)
                // Instead of Unit, the caller gets back the owner and the observer paired in one
                // object.
                return LifecycleDisposable(owner, observer)
            }
        }
    }
}
