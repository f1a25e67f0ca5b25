package app.chat.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** LanguageGridContent's item key: the language's label (the labels are distinct). */
class LanguageKey : (String) -> Any {
    override fun invoke(label: String): Any = label
}

/** A language of the scan dialog's grid: shown selected when it is the chosen one; a tap chooses it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScanResultDialogLanguageItem(
    label: String, itemsState: MutableState<List<String>>, loadingState: MutableState<String>,
    selectedState: MutableState<String>, expandedState: MutableState<Map<String, Boolean>>,
) = FilterChip(selectedState.value == label, { selectedState.value = label }, { Text(label) })
