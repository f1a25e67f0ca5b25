package app.solronix.ui2

// The one daily-life state: the first-commit DailyUi, declared under the name its Java callers use
// (DailyUiState), and under the names its Kotlin callers use.
typealias DailyLifeUiState = DailyUiState
typealias DailyUi = DailyUiState
