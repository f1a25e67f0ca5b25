/*
 * Builds the profile header's Material3 top app bar from three slot lambdas: a title that draws
 * HeaderContent, a back button and an actions row. fitWidth picks a start-aligned TopAppBar over a
 * CenterAlignedTopAppBar, and both receive the same slots and height. StatusBadge is a separate
 * small tile drawing a chat icon in the primary colours.
 */
package app.solronix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import app.solronix.core.model.UserStatus

// Top bar of ProfileHeader: back arrow when onBack is set, HeaderContent as title, actions when shown.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ProfileTopBar(
    fitWidth: Boolean,
    title: String,
    subtitle: String?,
    onBack: (() -> Unit)?,
    showAvatar: Boolean,
    showBackButton: Boolean,
    avatarUrl: String?,
    footnote: String?,
    status: UserStatus?,
    avatarSize: Dp?,
    headerHeight: Dp?,
    onTitleClick: (() -> Unit)?,
    showActions: Boolean,
    actions: @Composable () -> Unit,
) {
    val titleSlot = @Composable {
        // The title is clickable only when onTitleClick is set. HeaderContent gets the current
        // font scale, the title both as plain text and as an AnnotatedString, and footnote in
        // place of subtitle when both are set.
        HeaderContent(
            showAvatar,
            if (onTitleClick != null) Modifier.clickable(onClick = onTitleClick) else Modifier,
            title,
            avatarSize,
            LocalDensity.current.fontScale,
            avatarUrl,
            AnnotatedString(title),
            status,
            onTitleClick,
            showBackButton,
            footnote ?: subtitle,
            avatarUrl,
        )
    }
    val back = @Composable {
        // Only a non-null onBack shows the arrow; showBackButton does not affect this slot and is
        // only passed to HeaderContent.
        if (onBack != null) IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    }
    // actions are composed only while showActions is true; otherwise the actions row is empty.
    val end: @Composable RowScope.() -> Unit = { if (showActions) actions() }
    // A null headerHeight falls back to Material3's default expanded top app bar height.
    val height = headerHeight ?: TopAppBarDefaults.TopAppBarExpandedHeight
    if (fitWidth) TopAppBar(titleSlot, navigationIcon = back, actions = end, expandedHeight = height)
    else CenterAlignedTopAppBar(titleSlot, navigationIcon = back, actions = end, expandedHeight = height)
}

// App badge before a centred header title: a rounded tile in the primary colour.
@Composable
internal fun StatusBadge(size: Dp, cornerRadius: Int) {
    // cornerRadius is an Int, so RoundedCornerShape reads it as a percent of the tile's shorter
    // side, not dp; 50 gives a circle.
    Box(
        Modifier.size(size).background(MaterialTheme.colorScheme.primary, RoundedCornerShape(cornerRadius)),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is 60% of the tile and centred by the Box; for example, a 40 dp tile gets a 24
        // dp icon.
        Icon(Icons.AutoMirrored.Filled.Chat, null, Modifier.size(size * 0.6f), MaterialTheme.colorScheme.onPrimary)
    }
}
