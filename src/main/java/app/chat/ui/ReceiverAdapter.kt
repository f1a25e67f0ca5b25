@file:JvmName("ReceiverAdapter")

package app.chat.ui

import androidx.compose.runtime.Composable

/** The document save's progress dialog (showSaveStatus) under the name ComposableDispatcher kind 0 calls. */
@Composable
@JvmName("Content")
fun saveStatusContent(state: SaveState, onDismiss: () -> Unit) = showSaveStatus(state, onDismiss)
