package app.solronix.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

/** The Today screen's route, its summary cards and their colours, and its state setters. */
object TodayScreen {
    /** The cards' icon colours, as packed Color values. */
    @JvmField val taskColor: Long = Color(0xFF3F51B5).value.toLong()
    @JvmField val debtColor: Long = Color(0xFF00897B).value.toLong()
    @JvmField val billColor: Long = Color(0xFFF57C00).value.toLong()

    @JvmStatic
    fun isSearchActive(state: MutableState<Boolean>): Boolean = state.value

    @JvmStatic
    fun setSearchActive(state: MutableState<Boolean>, active: Boolean) {
        state.value = active
    }

    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    /** A tappable card: [icon] in [color], [title] and [subtitle]. */
    @JvmStatic
    @JvmName("SummaryCard")
    @Composable
    fun SummaryCard(title: String, subtitle: String, icon: ImageVector, color: Color, onClick: () -> Unit) {
        Card(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, tint = color)
                Column(Modifier.padding(start = 16.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** The Today hub (TodayHub), route daily through RouteContentLambda kind 0: its tools open their routes; back pops the route. */
    @JvmStatic
    @Composable
    fun TodayRoute(navController: NavController, showBack: Boolean = false, viewModel: DailyLifeViewModel = hiltViewModel()) =
        TodayHub(navController, showBack, viewModel)
}
