package app.solronix.ui2

import app.solronix.core.model.DailyRecord
import app.update.AppUpdate

data class DailyLifeUiState(
    val records: List<DailyRecord> = emptyList(),
    val isLoading: Boolean = false,
    val message: String? = null,
    val availableAppUpdate: AppUpdate? = null,
    val busy: Boolean = false,
    val error: String? = null,
)
