package app.calls2

/** Where a call stands, as the call screens and the call manager set it. */
enum class CallConnectionState { IDLE, INCOMING_RINGING, OUTGOING_RINGING, CONNECTING, CONNECTED, RECONNECTING, DISCONNECTED, ENDED, FAILED }
