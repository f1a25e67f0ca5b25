package messages

/** The safety client under the name the safety screen uses. */
typealias ApiClient = SafetyApi
