/*
 * Pairs a smart action's kind with the label shown for it.
 */
package app.chat.presentation

data class SmartActionSuggestion(val kind: SmartActionKind, val label: String)
