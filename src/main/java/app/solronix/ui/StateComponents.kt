/*
 * Composable panels for centered, width-limited screens. ContentSurface centers a column at most
 * 480 dp wide and lets it scroll when its height is bounded. StatePanel and IconTitleCard place
 * their content in that column, while LoadingPanel centers a spinner and optional message on its
 * own.
 */
package app.solronix.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.window.Dimens

// Shared surfaces and state panels.

@Composable
fun ContentSurface(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    BoxWithConstraints(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val availableHeight = maxHeight
        // Unbounded height, as inside a vertically scrolling parent, gets neither scrolling nor a
        // minimum height; verticalScroll there would make Compose throw during measurement.
        val boundedHeight = constraints.hasBoundedHeight
        val scrollState = rememberScrollState()
        // With a bounded height the column scrolls but stays at least as tall as the box, so its content stays centered.
        Column(
            modifier = Modifier.widthIn(max = 480.dp).fillMaxWidth()
                .then(if (boundedHeight) Modifier.verticalScroll(scrollState).heightIn(min = availableHeight) else Modifier)
                .padding(24.dp, 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Padding follows heightIn, so in a 600 dp box the column is at least 600 dp tall
            // including 16 dp top and bottom padding, leaving content at least 568 dp.
            content()
        }
    }
}

@Composable
fun StatePanel(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    retry: (() -> Unit)?,
    retryButton: (@Composable () -> Unit)? = null,
) {
    // The polite live region makes screen readers announce changes to the panel without
    // interrupting current speech.
    ContentSurface(modifier.semantics { liveRegion = LiveRegionMode.Polite }) {
        // No content description, since the title carries the meaning; background comes before
        // padding and size, so the circle spans 28 + 2 × 12 = 52 dp around a 28 dp glyph.
        Icon(
            Icons.Filled.Error,
            null,
            modifier = Modifier.background(MaterialTheme.colorScheme.errorContainer, CircleShape).padding(12.dp).size(28.dp),
            tint = MaterialTheme.colorScheme.onErrorContainer,
        )
        Spacer(Modifier.height(12.dp))
        // Marked as a heading so screen readers can jump to it.
        Text(
            title,
            modifier = Modifier.semantics { heading() },
            color = MaterialTheme.colorScheme.error,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        // Each optional part brings its own spacer, so a missing subtitle leaves no gap.
        subtitle?.let {
            Spacer(Modifier.height(Dimens.textSpacing))
            Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        }
        // Both retry and retryButton may be given; the built-in Retry button then comes first.
        retry?.let {
            Spacer(Modifier.height(Dimens.actionSpacing))
            PrimaryButton("Retry", it, Modifier.fillMaxWidth())
        }
        // A caller's own retry button (the groups' ProfileContent kind 1).
        retryButton?.let {
            Spacer(Modifier.height(Dimens.actionSpacing))
            it()
        }
    }
}

@Composable
fun IconTitleCard(
    icon: ImageVector,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    action: (@Composable () -> Unit)? = null,
    loading: Boolean = false,
) {
    // Modifier.then(modifier) yields the caller's modifier itself; the card still fills the space
    // and is centered by ContentSurface.
    ContentSurface(Modifier.then(modifier)) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Icon(icon, null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(28.dp))
            // The weighted column takes all leftover width, so the icon and trailing slot keep
            // their own sizes.
            Column(modifier = Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                subtitle?.let { Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium) }
            }
            // While loading, a 20 dp spinner in a fixed 40 dp box replaces the action, which is
            // then not composed at all.
            if (loading) Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp) }
            else action?.invoke()
        }
    }
}

@Composable
fun LoadingPanel(
    modifier: Modifier = Modifier,
    message: String? = null,
) {
    // No ContentSurface here: it fills the space and centers, without scrolling or width cap.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            message?.let {
                Spacer(Modifier.height(Dimens.indicatorSpacing))
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
