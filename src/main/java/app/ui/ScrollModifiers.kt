package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer

/** rememberScrollState() with a hand-passed composer, as SettingsGroupsContent calls it. */
object ScrollModifiers {
    fun rememberScrollState(composer: Composer): ScrollState = composebridge.ComposeBridge.rememberScrollState(0, composer, 0, 1)
}
