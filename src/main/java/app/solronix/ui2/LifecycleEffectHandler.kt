package app.solronix.ui2

import androidx.lifecycle.LifecycleOwner
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import app.security.LifecycleObserverDisposable as LifecycleObserverEffect

// Kind 0 registers a refresh observer on the lifecycle; any other kind configures a websocket request.
internal class LifecycleEffectHandler(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        if (kind == 0) {
          // Kind 0 needs extra to be a DailyLifeViewModel and payload a LifecycleOwner. A mismatch
          // throws ClassCastException.
          val observer = ResumeRefreshObserver(extra as DailyLifeViewModel)
          (payload as LifecycleOwner).lifecycle.addObserver(observer)
          LifecycleObserverEffect(payload as LifecycleOwner, observer)
        } else {
          // Other kinds need a String payload, a builder lambda in extra, and an
          // HttpRequestBuilder argument.
          // ktor's webSocket(urlString, request) builder lambda (minified n), in its public form.
          (p1 as HttpRequestBuilder).run { url(payload as String); (extra as HttpRequestBuilder.() -> Unit)() }
        }
}
