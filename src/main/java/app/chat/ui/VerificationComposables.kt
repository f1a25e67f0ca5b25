/*
 * Holds fixed-text composable lambdas as top-level values, so the same lambda instance is reused
 * wherever one is passed. Most take a RowScope receiver, which fits button content slots. The two
 * Field values take no receiver, and noMatchingFilesItem takes a LazyItemScope receiver for a lazy
 * list item.
 */
package app.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val retryTextButton: @Composable RowScope.() -> Unit = { Text("Retry") }

/**
 * The 16 dp padding is on the Text itself, so it spaces the message inside its list item.
 */
internal val noMatchingFilesItem: @Composable LazyItemScope.() -> Unit = { Text("No matching files", Modifier.padding(16.dp)) }

internal val loadMoreTextButtonInList: @Composable RowScope.() -> Unit = { Text("Load more") }

internal val cancelTextButtonInDialog: @Composable RowScope.() -> Unit = { Text("Cancel") }

internal val sendSelectedItemButton: @Composable RowScope.() -> Unit = { Text("Send selected item") }

internal val selectButton: @Composable RowScope.() -> Unit = { Text("Select") }

internal val closeTextButton: @Composable RowScope.() -> Unit = { Text("Close") }

internal val organizationNameField: @Composable () -> Unit = { Text("Organization name") }

internal val httpsWebsiteField: @Composable () -> Unit = { Text("HTTPS website") }

internal val requestVerificationButton: @Composable RowScope.() -> Unit = { Text("Request verification") }

internal val phoneContactsButton: @Composable RowScope.() -> Unit = { Text("Phone contacts") }

/**
 * Shows the same text as retryTextButton, but as a separate value.
 */
internal val retryTextButtonInForm: @Composable RowScope.() -> Unit = { Text("Retry") }

/**
 * Output is identical to loadMoreTextButtonInList.
 */
internal val loadMoreTextButton: @Composable RowScope.() -> Unit = { Text("Load more") }

internal val sendButton: @Composable RowScope.() -> Unit = { Text("Send") }

/**
 * Output is identical to cancelTextButtonInDialog.
 */
internal val cancelTextButton: @Composable RowScope.() -> Unit = { Text("Cancel") }
