package app.realtime

/** The "type" of a postgres_changes record. */
enum class PostgresEventType { INSERT, UPDATE, DELETE }
