package app.solronix.navigation

// ErrorDetails' name for a bottom-bar tab (its key is the tab's route).
typealias RouteTarget = NavItems
