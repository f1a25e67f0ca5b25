/*
 * Draws a conversation's top bar: a back button, a title, an optional smaller second line,
 * caller-supplied actions and an optional divider underneath. Before layout, it decides whether
 * the second line fits, based on font scale and typography. That choice sets the title style and
 * the bar height, so the height grows with the text. A title ending in the given suffix gets that
 * suffix colored separately.
 */
package app.solronix.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.solronix.core.model.UserStatus
import app.ui.window.Dimens
import app.ui.window.LocalDimens

/**
 * Top bar of a conversation: back button, title with an optional second line,
 * trailing actions and an optional divider below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: () -> Unit,
    isOnline: Boolean = false,
    isTyping: Boolean = false,
    titleSuffix: String? = null,
    titleTrailingText: String? = null,
    status: UserStatus,
    leadingWidth: Dp? = null,
    minHeight: Dp? = null,
    onTrailingClick: (() -> Unit)? = null,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    showDivider: Boolean = false,
    actions: @Composable RowScope.() -> Unit
) {
    val dimens = LocalDimens.current
    val density = LocalDensity.current
    val sm = MaterialTheme.typography
    // The larger of the user's font scale and titleMedium's size relative to 16sp. For example,
    // fontScale 1.3 with a 14sp titleMedium gives max(1.3, 0.875) = 1.3.
    val effectiveScale = maxOf(density.fontScale, sm.titleMedium.fontSize.value / 16f)

    // Large font scales leave no room for the second line.
    var contactSubtitle = subtitle
    // The second line survives only when it has visible text and the scale is under 1.65, so 1.3
    // keeps it and 1.7 drops it.
    if (subtitle.isNullOrBlank() || !(effectiveScale < 1.65f)) contactSubtitle = null

    // Converts the sp line heights to dp at the current density. One titleLarge line is used
    // without a second line, and titleMedium plus bodySmall with one, matching the styles the Text
    // calls below apply.
    val titleHeight = with(density) {
        if (contactSubtitle == null) {
            sm.titleLarge.lineHeight.toDp()
        } else {
            sm.titleMedium.lineHeight.toDp() + sm.bodySmall.lineHeight.toDp()
        }
    }

    // The title suffix is shown in the primary color.
    val annotatedTitle = if (!titleSuffix.isNullOrBlank() && title.endsWith(titleSuffix)) {
        // The title is split so only the suffix changes color, e.g. "Team*" with suffix "*"
        // becomes "Team" in the default color and "*" in primary. When the title lacks the suffix,
        // it stays plain.
        buildAnnotatedString {
            append(title.removeSuffix(titleSuffix))
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary)) {
                append(titleSuffix)
            }
        }
    } else {
        AnnotatedString(title)
    }

    // Bar height is the title height plus 6dp while typing or 10dp otherwise. With a 28dp one-line
    // title, that gives 38dp, which is then raised to minHeight, or the theme's topBarHeight when
    // minHeight is null.
    Column(modifier = modifier) {
        // The bar follows the title's line height but never drops below the minimum height.
        val barHeight = maxOf(
            titleHeight + if (isTyping) 6.dp else 10.dp,
            minHeight ?: dimens.topBarHeight
        )
        val colorScheme = MaterialTheme.colorScheme
        // Clicks on the title column are enabled only when onTrailingClick is provided. Without
        // it, the title takes no clicks.
        TopAppBar(
            title = {
                Column(
                    modifier = Modifier.clickable(enabled = onTrailingClick != null) { onTrailingClick?.invoke() }
                ) {
                    // The style chosen here must match the one used to compute titleHeight, or the
                    // bar height will not fit the text.
                    Text(
                        annotatedTitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = if (contactSubtitle != null) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleLarge
                    )
                    contactSubtitle?.let { s ->
                        Text(s, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = actions,
            expandedHeight = barHeight,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                titleContentColor = colorScheme.onSurface,
                navigationIconContentColor = colorScheme.onSurface,
                actionIconContentColor = colorScheme.onSurfaceVariant
            )
        )

        if (showDivider) {
            // The divider sits below the bar inside the same Column, drawn in outlineVariant at
            // 35% alpha.
            Divider(thickness = Dimens.divider, color = colorScheme.outlineVariant.copy(alpha = 0.35f))
        }
    }
}
