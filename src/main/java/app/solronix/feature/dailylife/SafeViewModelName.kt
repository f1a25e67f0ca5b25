package app.solronix.feature.dailylife

// The safety view model under the package AddContactContinuation imports it from.
typealias SafeViewModel = app.solronix.ui2.SafeViewModel
