package app.calls2

/** The call bodies here name app.calls.CallConnectionState without an import. */
typealias CallConnectionState = app.calls.CallConnectionState
