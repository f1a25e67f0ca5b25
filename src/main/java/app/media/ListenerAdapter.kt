/*
 * Implements several unrelated callback interfaces in one class, where kind selects the behavior
 * and target is cast to the type that behavior expects. The secondary constructors fix kind to 0
 * for a group action and to 3 for a two-argument function; other kinds come from the primary
 * constructor. Methods that ignore kind rely on the caller pairing them with a matching target.
 */
package app.media

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.messaging.FirebaseMessaging
import events.EventDispatcher
import async.Listener
import callbacks.CompleterListener
import playback.FontConfig
import player.Layout
import snapshots.Registry
import mapping.Mapping
import surface.SurfaceOutput
import executors.WorkExecutors
import com.google.common.util.concurrent.ListenableFuture

class ListenerAdapter(val target: Any, val kind: Int) :
    EventDispatcher.Transformer,
    CallbackToFutureAdapter.Resolver<Any?>,
    Listener,
    AnalyticsEventLogger,
    OnSuccessListener<Any?> {

    constructor(action: CreateGroupWithMembersAction, context: MediaContext) : this(action, 0)

    constructor(observer: Function2<*, *, *>) : this(observer, 3)

    /**
     * Under Registry.lock, replaces entries with a copy that lacks only the first element equal to
     * target. With [a, b, a] and target a the result is [b, a], and a target that is absent leaves
     * the contents unchanged.
     */
    fun removeFromRegistry() {
        val action = target
        synchronized(Registry.lock) {
            val current = Registry.entries
            var removed = false
            val updated = current.filter { element ->
                if (removed || element != action) {
                    true
                } else {
                    removed = true
                    false
                }
            }
            Registry.entries = updated
        }
    }

    override fun apply(input: Any?): ListenableFuture<*> {
        return (target as Mapping).invoke(input) as ListenableFuture<*>
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val callback = CompleterListener(completer, 1)
                val executor = WorkExecutors.directExecutor()
                val future = target as ListenableFuture<*>
                // The direct executor runs the callback on whichever thread completes the future.
                // The returned string serves as the adapter's debug tag.
                future.addListener(callback, executor)
                return "transformVoidFuture [$future]"
            }
            else -> {
                (target as SurfaceOutput).completer = completer
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val wrappedEvent = event as FontSize.Scale
                val value = (target as CreateGroupWithMembersAction).state
                val currentValue = wrappedEvent.javaClass
                return
            }
            else -> {
                val context = event as Layout
                val fontConfig = target as FontConfig
                // Copies the configured font scale onto the layout.
                context.setFontScale(fontConfig.scale)
                return
            }
        }
    }

    override fun logEvent(eventName: String, bundle: Bundle) {
        AnalyticsDeferredProxy.b(target as AnalyticsDeferredProxy, eventName, bundle)
    }

    override fun onSuccess(result: Any?) {
        FirebaseMessaging.a(target as FirebaseMessaging, result as Void?)
    }
}
