package app.solronix.feature.settings.presentation

/** The settings view models under the package some of their steps import. */
typealias BlockedUsersViewModel = app.settings.BlockListViewModel
typealias NotificationInboxViewModel = app.settings.NotificationInboxViewModel
typealias SettingsViewModel = app.settings.SettingsViewModel
