/*
 * Builds the high-priority call notifications on one "calls" channel.
 * CallNotifier.showNotification posts through postCallNotification under the notificationId the
 * caller set beforehand. ongoingCallNotification returns an ongoing notification for the call
 * service to show instead. Both builders share the channel setup and a PendingIntent that opens
 * the app's launch activity.
 */
package app.calls

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import app.solronix.core.network.rest.SupabaseRestApi
import app.util.Logger

enum class NotificationKind { INCOMING, OUTGOING }

/** Posts the call notification under [notificationId], which the caller sets first. */
class CallNotifier(@JvmField val context: Context, private val logger: Logger, private val restApi: SupabaseRestApi) {
    /**
     * Starts at 0. Posting again with the same id replaces the earlier notification rather than
     * adding one.
     */
    @JvmField var notificationId = 0

    fun showNotification(kind: NotificationKind) {
        postCallNotification(context, notificationId, "Incoming call")
    }
}

/** A high-priority call notification that opens the app. */
internal fun postCallNotification(context: Context, id: Int, title: String, text: String? = null) {
    // Without a NotificationManager nothing is posted.
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    // The id doubles as the PendingIntent request code; open is null when the package has no
    // launch intent, and the notification then opens nothing on tap.
    val open = openApp(context, id)
    // The full-screen intent uses the same PendingIntent, so on a locked device the notification
    // can open the app straight away.
    manager.notify(id, NotificationCompat.Builder(context, callsChannel(context))
        .setSmallIcon(android.R.drawable.sym_call_incoming)
        .setContentTitle(title)
        .setContentText(text)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setAutoCancel(true)
        .setContentIntent(open)
        .setFullScreenIntent(open, true)
        .build())
}

/** The ongoing call's notification, which the call service shows while the call with [peerName] is connected. */
fun ongoingCallNotification(context: Context, peerName: String?): Notification =
    NotificationCompat.Builder(context, callsChannel(context))
        .setSmallIcon(android.R.drawable.sym_call_outgoing)
        .setContentTitle("Ongoing call")
        .setContentText(peerName)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setOngoing(true)
        .setContentIntent(openApp(context, 0))
        .build()

/**
 * Recreating a channel that already exists does not change its importance, so calling this on
 * every post keeps the channel as first created.
 */
private fun callsChannel(context: Context): String {
    // Channels exist only from API 26; on older systems the "calls" id is passed to the builder
    // and ignored.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(NotificationChannel("calls", "Calls", NotificationManager.IMPORTANCE_HIGH))
    }
    return "calls"
}

/**
 * FLAG_IMMUTABLE is required for PendingIntents from API 31, and FLAG_UPDATE_CURRENT refreshes an
 * existing intent with the same request code.
 */
private fun openApp(context: Context, id: Int) = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
    PendingIntent.getActivity(context, id, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}
