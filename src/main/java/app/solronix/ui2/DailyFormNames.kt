package app.solronix.ui2

import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/** The hub option FullWidthClickItem reports: China Direct's route (GroupRouteAction mode 0). */
internal object DefaultOption { const val name = "daily/china-direct" }

/** The colours FullWidthClickItem takes its content colour from. */
internal val LocalCDColors = staticCompositionLocalOf { lightColorScheme() }

/** busy under the name SaveButtonContent2 reads. */
val DailyUiState.saving: Boolean get() = busy

/** error under the name TitleField reads. */
val DailyUiState.errorMessage: String? get() = error
