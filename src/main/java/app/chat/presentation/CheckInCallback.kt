package app.chat.presentation

/** What CreateCheckInCoroutine calls once the check-in is saved and scheduled. */
typealias CheckInCallback = () -> Unit
