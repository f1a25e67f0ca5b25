/*
 * Draws two rows inside a Composer handed in by the caller, through composeIn. ActionSwitch keeps
 * its own checked flag, which starts off, and forwards each toggle. NamedRow makes the whole row
 * clickable and draws the caller's title content in the remaining width, followed by the key text.
 */
package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.solronix.friends.composeIn

/**
 * The rows ActionSwitchLambda (kind 0) and NamedContentLambda draw, with the composer handed in:
 * a switch labelled with [label]'s text that reports each change, and a clickable row of title content and a name.
 */
fun ActionSwitch(label: () -> String, onCheckedChange: (Boolean) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        // Remembered at this call site, so the switch keeps its state across recompositions but
        // always starts unchecked; callers cannot preset it.
        var checked by remember { mutableStateOf(false) }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // label is called on every recomposition, so the text follows its latest value; the
            // weight pushes the switch to the row's end.
            Text(label(), Modifier.weight(1f))
            // The local flag changes first, then the caller hears the new value.
            Switch(checked = checked, onCheckedChange = { checked = it; onCheckedChange(it) })
        }
    }

@Suppress("UNCHECKED_CAST")
fun NamedRow(onClick: () -> Unit, title: Function2<Composer, Int, Unit>, key: String, composer: Composer, changed: Int) =
    composeIn(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // title arrives as a Composer-taking function and is cast to a composable lambda
            // before it is called; weight(1f) leaves the key text its own width.
            Row(Modifier.weight(1f)) { (title as @Composable () -> Unit)() }
            Spacer(Modifier.width(8.dp))
            Text(key, style = MaterialTheme.typography.bodyMedium)
        }
    }
