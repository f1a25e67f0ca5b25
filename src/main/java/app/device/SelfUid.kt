package app.device

import android.content.Context
import app.session.SessionStore

/** The signed-in user's id as the session store holds it; null while signed out (the troubleshooting page shows it). */
fun Context.readSelfUid(): String? = SessionStore(applicationContext).userId()
