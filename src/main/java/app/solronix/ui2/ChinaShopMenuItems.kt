package app.solronix.ui2

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The China Direct top bar's menu (chinaShopScreenContent): each item closes the menu ([expanded]) first. */
@Composable
fun ChinaShopMenuItems(onQueryChanged: (String) -> Unit, onBack: () -> Unit, expanded: MutableState<Boolean>) {
    DropdownMenuItem(text = { Text("Clear search") }, onClick = { expanded.value = false; onQueryChanged("") })
    DropdownMenuItem(text = { Text("Close China Direct") }, onClick = { expanded.value = false; onBack() })
}
