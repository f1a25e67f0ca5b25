@file:JvmName("ChatRecordActions")

package app.chat.records

import androidx.compose.runtime.Composable

/** MediaRouter's variants past 1: one chat's records; Open runs [onOpen], Close [onDismiss]. */
@Composable
fun ChatRecordScreen(onDismiss: () -> Unit, onOpen: () -> Unit, viewModel: ChatRecordViewModel) = RecordsBar("Chat records", onDismiss, onOpen)
