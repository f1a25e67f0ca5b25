package preferences

/**
 * Built by AppComponent with no arguments; no caller in the tree reads a member yet.
 */
class TransientPreferences
