package app.calls

/** The call manager's name for the call screens' CallConnectionState (app.calls2, where the Java call bodies name it). */
typealias CallConnectionState = app.calls2.CallConnectionState
