/*
 * Renders a single-line search field on BasicTextField with a custom decoration: a tinted rounded
 * band, a leading search icon, a placeholder shown while the query is empty, and a trailing slot.
 * The caller owns the query. Every edit, including the clear button, only goes out through
 * onQueryChange, and it appears once the caller passes the new query back in. The trailing slot
 * shows the caller's icon when one is given, and otherwise a clear button while there is text.
 * Accessibility services see the whole field with the placeholder as its content description.
 */
package app.solronix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.window.LocalStatusColors

@Composable
fun SearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String,
    icon: @Composable (() -> Unit)? = null,
) {
    // A height of 8 gives 40 here and an inset of 20dp. A height of 48 or more clamps to an inset
    // of 0.
    val minHeight = 48 - LocalStatusColors.current.height
    // Integer halving, then used as the vertical inset of the background
    val padding = (minHeight.coerceAtLeast(0) / 2).dp
    val textStyle = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurface)

    BasicTextField(
        value = query,
        onValueChange = onQueryChange,
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .semantics { contentDescription = placeholder },
        decorationBox = { input ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 48.dp),
            ) {
                // matchParentSize sizes this background to the outer Box without taking part in
                // its measurement. Because it is declared before the Row, it is drawn underneath
                // it.
                Box(
                    Modifier
                        .matchParentSize()
                        .padding(vertical = padding)
                        .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.large),
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // No description here, because the whole field already carries placeholder as its
                    // content description.
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                    Spacer(Modifier.width(8.dp))
                    // weight(1f) gives the text area all the width left after the icon and spacer,
                    // so the trailing slot stays at the end.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 8.dp),
                    ) {
                        // The placeholder is declared before input(), so the empty text field and
                        // its cursor draw on top of it in the same Box.
                        if (query.isEmpty()) {
                            Text(
                                text = placeholder,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        input()
                    }
                    when {
                        // A supplied icon always takes the trailing slot. The clear button appears
                        // only when there is no icon and the query is not empty. Otherwise the
                        // slot stays empty.
                        icon != null -> icon()
                        query.isNotEmpty() -> {
                            // Clearing goes through onQueryChange("") like any other edit. The
                            // 48dp size gives a full touch target.
                            IconButton(
                                onClick = { onQueryChange("") },
                                modifier = Modifier.size(48.dp),
                            ) {
                                Icon(Icons.Default.Close, contentDescription = null)
                            }
                        }
                    }
                }
            }
        },
    )
}
