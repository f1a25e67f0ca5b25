package app.solronix.onboarding

/** The settings home's account row tap: opens the profile editor. */
typealias ThemeColors = () -> Unit
