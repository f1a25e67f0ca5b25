/*
 * Renders a scrollable column with a single-line input field bound to inputValue and one numbered
 * field per entry of tokens, plus an Add button while fewer than ten tokens exist. Every edit
 * stores a new list in tokens instead of changing the old one, so Compose sees a new state value
 * and recomposes.
 */
package app.chat.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.window.Dimens

/**
 * Input field followed by one editable field per token and an "Add" button.
 */
class TokenListContent(
    val inputValue: MutableState<String>,
    val tokens: MutableState<List<String>>
) {

    @Composable
    fun invoke() {
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            TextField(
                value = inputValue.value,
                onValueChange = { inputValue.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Input") },
                singleLine = true
            )

            Spacer(Modifier.height(Dimens.VerticalMargin))

            // The index ties each field to its slot: editing the field labelled "Token 2" copies
            // the list and replaces element 1.
            tokens.value.forEachIndexed { index, token ->
                TextField(
                    value = token,
                    onValueChange = { newValue ->
                        tokens.value = tokens.value.toMutableList().also { it[index] = newValue }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Token ${index + 1}") },
                    singleLine = true
                )
                Spacer(Modifier.height(Dimens.ItemSpacing))
            }

            // At most 10 tokens
            if (tokens.value.size < 10) {
                // Appends an empty string, which shows up as a new blank field; with four tokens
                // it adds "Token 5".
                TextButton(onClick = { tokens.value = tokens.value + "" }) { Text("Add") }
            }
        }
    }
}
