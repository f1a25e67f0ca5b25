// Stand-in for Firebase Messaging's entry (FCM and Play Services aren't served here): hands out the push host stand-in's token.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {
    val token: Task<String> get() = Tasks.forResult(PushHost.token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance() = instance
    }
}
