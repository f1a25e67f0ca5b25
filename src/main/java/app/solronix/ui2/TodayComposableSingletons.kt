/*
 * Holds fixed composable lambdas as fields of one object, so every caller reuses the same instance
 * rather than building a new one per composition. Most are content slots: icons for the options
 * and search buttons, and text labels for menu entries, refresh and retry. The rest are lazy-list
 * item bodies: a three-line tools header, a full-width progress bar, an empty-result message and a
 * privacy note. None takes parameters, so what each draws depends only on the current
 * MaterialTheme.
 */
package app.solronix.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("unused")
object TodayComposableSingletonsKt {
    @JvmField val todayOptionsLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.MoreVert, "Today options")
    }

    @JvmField val todayOverviewLambda: @Composable () -> Unit = {
        Text("Today overview")
    }

    @JvmField val newTaskLambda: @Composable () -> Unit = {
        Text("New task")
    }

    @JvmField val newReminderLambda: @Composable () -> Unit = {
        Text("New reminder")
    }

    @JvmField val newEventLambda: @Composable () -> Unit = {
        Text("New event")
    }

    @JvmField val privateNoteLambda: @Composable () -> Unit = {
        Text("Private note")
    }

    @JvmField val refreshLambda: @Composable () -> Unit = {
        Text("Refresh")
    }

    @JvmField val findToolLambda: @Composable () -> Unit = {
        Text("Find a tool")
    }

    /**
     * A null content description marks the search icon as decorative, so accessibility services
     * skip it.
     */
    @JvmField val toolbarLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null)
    }

    /**
     * The LazyItemScope receiver lets this be passed straight to a lazy list as an item body; the
     * three texts stack start-aligned with 7.dp gaps.
     */
    @JvmField val toolsHeaderLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(7.dp),
            horizontalAlignment = androidx.compose.ui.Alignment.Start,
        ) {
            // Small semibold label in the muted onSurfaceVariant colour, set above the bold
            // headline.
            Text(
                "ALL TOOLS & ACTIVITY",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall,
            )
            Text(
                "Organize your day",
                fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
                style = MaterialTheme.typography.headlineMedium,
            )
            Text(
                "From conversations to real-life actions.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    /**
     * No progress value is passed, so this draws an indeterminate, continuously animating bar
     * across the full item width.
     */
    @JvmField val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }

    /**
     * The RowScope receiver matches slots such as button content, which run their content inside a
     * row.
     */
    @JvmField val retryLambda: @Composable RowScope.() -> Unit = {
        Text("Retry")
    }

    @JvmField val noMatchingToolsLambda: @Composable LazyItemScope.() -> Unit = {
        Text("No matching tools", color = MaterialTheme.colorScheme.onSurfaceVariant)
    }

    /**
     * Uses bodySmall in onSurfaceVariant so this note reads as muted fine print under the list.
     */
    @JvmField val privateNotesLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Private notes and personal tracking are visible only to you. Shared items follow each feature's permissions.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
