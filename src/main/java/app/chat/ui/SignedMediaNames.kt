package app.chat.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

// SignedMediaKt's names: its entry point is AppComponents, and its compiled-shape function gets a composable form.
typealias StorageComponent = AppComponents

fun AppComponents.settingsPreferences() = settings

fun AppComponents.networkMonitor() = client

fun AppComponents.messageRepository() = media

@Composable
fun rememberSignedMediaUrl(path: String?, allowed: Boolean = true): String? = rememberSignedMediaUrl(path, allowed, currentComposer, 0, 0)
