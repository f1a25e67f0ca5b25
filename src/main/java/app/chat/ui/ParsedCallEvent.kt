/*
 * Carries a call's outcome, whether it was video, and optional duration text.
 */
package app.chat.ui

internal data class ParsedCallEvent(val status: CallOutcome, val isVideo: Boolean, val durationText: String?)
