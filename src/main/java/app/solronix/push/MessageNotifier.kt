/*
 * Turns a chat push's data map into a system notification on a high-importance "messages" channel.
 * Tapping it relaunches the app's launcher activity with a route extra for that chat.
 */
package app.solronix.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** A new-message push as a notification; its tap opens the app on the chat's route (intents.handleIntent reads "route"). */
internal fun postMessageNotification(context: Context, data: Map<String, String>) {
    // conversation_id wins over chat_id; with neither, nothing is posted.
    val chatId = data["conversation_id"] ?: data["chat_id"] ?: return
    val manager = context.getSystemService(NotificationManager::class.java) ?: return
    manager.createNotificationChannel(NotificationChannel("messages", "Messages", NotificationManager.IMPORTANCE_HIGH))
    // With no launch intent for the package, open is null and the notification has no tap action.
    val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.putExtra("route", "chat/$chatId")?.let {
        // The request code and the notification id are both chatId.hashCode(), so a later push for
        // the same chat replaces its notification and, through FLAG_UPDATE_CURRENT, its intent
        // extras.
        PendingIntent.getActivity(context, chatId.hashCode(), it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
    manager.notify(chatId.hashCode(), NotificationCompat.Builder(context, "messages")
        .setSmallIcon(android.R.drawable.sym_action_chat)
        .setContentTitle(data["sender_name"] ?: data["title"])
        .setContentText(data["body"])
        .setAutoCancel(true)
        .setContentIntent(open)
        .build())
}
