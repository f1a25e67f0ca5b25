package app.solronix.feature.dailylife

// The daily-life view model under the package the shopping pieces import it from.
typealias DailyLifeViewModel = app.solronix.ui2.DailyLifeViewModel

// The daily-life state under the same package (ShoppingListScaffoldContent).
typealias DailyLifeUiState = app.solronix.ui2.DailyUiState
