/*
 * Lays out the scaffold body as a Box that fills the available space, inset by the scaffold's
 * padding. The Box holds a ResponsiveList that receives every constructor value unchanged and in
 * declaration order.
 */
package app.solronix.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class ScaffoldContent(
    val dailyLifeSectionOptions: ArrayList<HomeListItem>,
    val dailyLifeListItem: MutableState<Boolean>,
    val bodyText: MutableState<String>,
    val companionInitializationLoop: Boolean,
    val onSecurityReportClick: DailyLifeUiState,
    val canOpenReport: () -> Unit,
    val canOpenSecurityReport: (String) -> Unit,
    val userAlertFooterBiiThinkingSpeed: (String) -> Boolean,
    val defaultDailyLifeShownSection: Int,
) {

    /**
     * Declared without operator, so callers must write invoke(padding) rather than calling the
     * object directly.
     */
    @Composable
    fun invoke(padding: PaddingValues) {
        // fillMaxSize comes before padding, so the box takes the full area and the padding shrinks
        // only the space left for the list.
        val modifier = Modifier.fillMaxSize().padding(padding)
        Box(modifier = modifier) {
            ResponsiveList(
                dailyLifeSectionOptions,
                dailyLifeListItem,
                bodyText,
                companionInitializationLoop,
                onSecurityReportClick,
                canOpenReport,
                canOpenSecurityReport,
                userAlertFooterBiiThinkingSpeed,
                defaultDailyLifeShownSection
            )
        }
    }
}
