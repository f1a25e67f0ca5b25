package app.solronix

import androidx.compose.runtime.Composable
import app.calls.PictureInPictureHelper
import app.crash.CrashReportNotice
import app.security.showKeyguardPrompt

/** The app under its lock gate; the lock (the app-lock setting) applies only when signed in. */
@Composable
fun AppRoot(appLockEnabled: Boolean, signedIn: Boolean) {
    showKeyguardPrompt(appLockEnabled && signedIn)
    CrashReportNotice()
}

// Picture-in-picture members under the names MainActivity uses: the call screen enables it.
internal val PictureInPictureHelper.isPipEnabled get() = seamlessResizeEnabled
internal val PictureInPictureHelper.isInPipMode get() = pipActiveState
internal fun PictureInPictureHelper.buildPipParams() = buildParams()
