package app.chat.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState

class OpenNavigationAction(
    val enabled: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val context: Context,
    val resultState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // A disabled action starts nothing and leaves resultState untouched.
        if (!enabled) return
        // Open Google Maps turn-by-turn navigation. If the activity cannot
        // be started, the result state is set to true.
        val intent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("google.navigation:q=$latitude,$longitude"),
            )
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only failure writes resultState; a successful launch never sets it back to false.
        runCatching { context.startActivity(intent) }
            .onFailure { resultState.value = true }
    }
}
