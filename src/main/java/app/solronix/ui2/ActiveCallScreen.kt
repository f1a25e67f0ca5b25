@file:JvmName("ActiveCallScreenKt")

package app.solronix.ui2

import androidx.compose.foundation.clickable

/** The record kinds' labels under the name the Java list pieces read (ListHeaderContent looks a kind up in it). */
@JvmField val placeholder: Map<String, String> = CategoryLabels.labels

/**
 * A titled row as the lists draw it (CategoryLabels.RecordRow): [title] over [subtitle]; a tap runs [onClick]. It restarts
 * through TitledContentLambda.
 */
@Suppress("UNCHECKED_CAST")
fun TitledContent(title: String, subtitle: String, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restart = composer.startRestartGroup(1463871508)
    app.solronix.friends.composeIn(restart) {
        androidx.compose.material3.ListItem(headlineContent = { androidx.compose.material3.Text(title) },
            supportingContent = { androidx.compose.material3.Text(subtitle) },
            modifier = androidx.compose.ui.Modifier.clickable(onClick = onClick))
    }
    restart.endRestartGroup()?.updateScope(TitledContentLambda(title, subtitle, onClick, changed) as (androidx.compose.runtime.Composer, Int) -> Unit)
}
