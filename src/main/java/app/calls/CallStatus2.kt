package app.calls

/** Audio route of a call device; the call screen labels them by ordinal. */
enum class CallStatus2 { SPEAKER, EARPIECE, BLUETOOTH, WIRED_HEADSET, OTHER }
