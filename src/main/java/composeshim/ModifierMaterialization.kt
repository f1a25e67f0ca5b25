// Shim: Composer.materializeModifier (Compose UI, not visible to Kotlin here) under its own name, for hand-emitted layout nodes (SettingsGroupsContent).
package composeshim

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Composer.materializeModifier(modifier: Modifier): Modifier = composebridge.ComposeBridge.materializeModifier(this, modifier)

/** The composer's compound key hash under the name the home top bar's hand-emitted Box reads (app/chat/ui2/ChatScaffoldContent). */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
val Composer.compositeKeyHash: Int get() = compoundKeyHash
