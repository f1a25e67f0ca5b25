package app.postgres

import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put

/** One postgres_changes entry for every event on a public table; an empty filter is left out. */
fun postgresChangeEntries(table: String, filter: String): JsonArrayBuilder.() -> Unit = {
    addJsonObject {
        put("event", "*")
        put("schema", "public")
        put("table", table)
        if (filter.isNotEmpty()) put("filter", filter)
    }
}
