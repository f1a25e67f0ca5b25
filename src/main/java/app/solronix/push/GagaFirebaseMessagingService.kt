/*
 * Receives Firebase Messaging callbacks for the app. onCreate fills the three lateinit fields from
 * the Hilt service component before any callback can read them. A token refresh asks the
 * registration scheduler to register again. A message becomes a chat notification, or, when it
 * carries call_id, a one-time WorkManager job for ValidatedCallPushWorker.
 */
package app.solronix.push

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.calls.FirebaseServiceInjector
import app.solronix.core.PushRegistrationScheduler
import app.util.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import push.CallPushCoordinator

/** Push entry: a new token is registered again; a push with a call_id is checked by ValidatedCallPushWorker, others notify a new message. */
class GagaFirebaseMessagingService : FirebaseMessagingService() {
    lateinit var callPushLazy: CallPushCoordinator
    lateinit var callLazy: PushRegistrationScheduler
    lateinit var daoProvider: Logger

    override fun onCreate() {
        (ServiceComponentManager(this).generatedComponent() as FirebaseServiceInjector).injectFirebaseService(this)
        super.onCreate()
    }

    /**
     * The new token itself is not passed on; register() takes no arguments.
     */
    override fun onNewToken(token: String) = callLazy.register()

    override fun onMessageReceived(message: RemoteMessage) {
        if (message.data["call_id"] == null) return postMessageNotification(this, message.data)
        // The whole push data map becomes the worker's input data, which the worker reads back
        // through keyValueMap.
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.Builder(ValidatedCallPushWorker::class.java)
            .setInputData(Data.Builder().putAll(message.data as Map<String, Any>).build()).build())
    }
}
