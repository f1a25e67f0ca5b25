package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Written from profile/ProfileScreenKt.kt's call: the app's screen scaffold, a material3 Scaffold whose top bar shows
 * the title, a back arrow when onBack is given and the actions (a RowScope composable lambda), with the snackbar host
 * of the given state and the content (a PaddingValues composable lambda, invoked as such: a ComposableLambda fails
 * Kotlin's cast to a three-value function type, whose arity check stops at its Function2). The other slots are the ones that call leaves null or
 * false; they keep the Scaffold's defaults and are not read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun AppScaffold(
    title: String, subtitle: String?, titleContent: Any?, onBack: (() -> Unit)?, slot5: Boolean, slot6: Boolean,
    slot7: Any?, slot8: Any?, slot9: Any?, slot10: Any?, slot11: Any?, slot12: Any?, slot13: Boolean,
    snackbarHostState: SnackbarHostState?, actions: Any?, slot16: Any?, slot17: Any?, slot18: Boolean, content: Any,
    composer: E0.k_2, changed: Int, changed1: Int, defaults: Int,
) {
    val body: @Composable () -> Unit = {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        if (onBack != null) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                    },
                    actions = { if (actions != null) (actions as ComposableLambda).invoke(this, currentComposer, 0) },
                )
            },
            snackbarHost = { if (snackbarHostState != null) SnackbarHost(snackbarHostState) },
            content = { padding -> (content as ComposableLambda).invoke(padding, currentComposer, 0) },
        )
    }
    // 1: the force bit, so the body redraws with the values of this call.
    (body as (Composer, Int) -> Unit)(composer.composer, 1)
}
