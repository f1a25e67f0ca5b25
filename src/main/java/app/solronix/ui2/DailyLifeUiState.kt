package app.solronix.ui2

// The one daily-life state: the first-commit DailyUi, under the names its callers use.
typealias DailyLifeUiState = DailyUi
typealias DailyUiState = DailyUi
