/*
 * Shows a full-screen lock until the device credential is confirmed, and otherwise renders
 * AppGraph.graph. When locked, one piece of state decides what is shown. It starts from the locked
 * flag, is set by the callback of an AppLockObserver attached to the lifecycle, and is set by the
 * result of the system confirm-credential activity. A launched effect opens that activity as soon
 * as the state reads locked and not unlocked. The button calls requestDeviceCredential, which
 * takes the same path. A device with no secure lock, or with no confirm intent available, counts
 * as unlocked.
 */
@file:JvmName("AppLockGateKt")

package app.security

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.di.AppGraph
import app.solronix.R

/**
 * Composable gate whose lock screen depends on both the locked flag and the remembered unlocked
 * state.
 */
@Composable
fun showKeyguardPrompt(locked: Boolean) {
    val context = LocalContext.current
    // Remembered without a key, so a later change of locked does not reset it. The MutableState is
    // kept so requestDeviceCredential, outside composition, can write it.
    val unlockedState = remember { mutableStateOf(!locked) }
    var isUnlocked by unlockedState

    // Needed because the remember above ignores locked. Going from locked to unlocked must clear
    // the gate.
    LaunchedEffect(locked) {
        if (!locked) isUnlocked = true
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer exists only while locked. Keying on locked and lifecycleOwner re-registers it
    // when either changes, and onDispose removes the old one so observers do not pile up.
    DisposableEffect(locked, lifecycleOwner) {
        if (!locked) {
            onDispose { }
        } else {
            val observer = AppLockObserver { isUnlocked = it }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }

    // RESULT_OK unlocks. Any other code, such as a cancel, sets false and keeps the lock screen.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        isUnlocked = result.resultCode == Activity.RESULT_OK
    }

    // Re-runs whenever isUnlocked changes, so the prompt reopens if the observer sets it back to
    // false. After a cancel the value was already false, so the key does not change and nothing
    // relaunches; the button is the retry.
    LaunchedEffect(locked, isUnlocked) {
        if (locked && !isUnlocked) {
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            // A missing KeyguardManager or an insecure device cannot be gated, so it falls through
            // to unlocked.
            if (keyguardManager?.isDeviceSecure == true) {
                val intent = keyguardManager.createConfirmDeviceCredentialIntent(
                    context.getString(R.string.app_name),
                    context.getString(R.string.textBiometricSubtitle),
                )
                // A null intent is also treated as unlocked, so the user is never left stuck on
                // the lock screen.
                if (intent != null) launcher.launch(intent) else isUnlocked = true
            } else {
                isUnlocked = true
            }
        }
    }

    if (locked && !isUnlocked) {
        val colors = MaterialTheme.colorScheme
        val typography = MaterialTheme.typography
        // Remembered on context and launcher, so the same lambda is kept across recompositions.
        val onClick = remember(context, launcher) {
            { requestDeviceCredential(context, launcher, unlockedState) }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.background, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.padding(32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    tint = colors.primary,
                )
                Text(
                    text = context.getString(R.string.app_name),
                    textAlign = TextAlign.Center,
                    style = typography.titleLarge,
                )
                Text(
                    text = context.getString(R.string.textBiometricSubtitle),
                    color = colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = typography.bodyMedium,
                )
                Button(onClick = onClick) {
                    Text(text = context.getString(R.string.textBiometricAction))
                }
            }
        }
    } else {
        // Reached when not locked, or once unlocked.
        AppGraph.graph(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * Button path, with the same checks as the launched effect. It writes the MutableState directly
 * because it runs outside composition.
 */
private fun requestDeviceCredential(
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    unlockedState: MutableState<Boolean>,
) {
    val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    val intent = if (keyguardManager?.isDeviceSecure == true) {
        keyguardManager.createConfirmDeviceCredentialIntent(
            context.getString(R.string.app_name),
            context.getString(R.string.textBiometricSubtitle),
        )
    } else null
    if (intent != null) launcher.launch(intent) else unlockedState.value = true
}
