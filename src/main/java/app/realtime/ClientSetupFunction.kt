/*
 * Setup values used elsewhere: a request lambda, a navigation argument definition, a date accessor
 * for daily records and a character test lambda.
 */
package app.realtime

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.solronix.core.model.DailyRecord
import app.ui.compose.broadcastOptions
import app.ui.compose.presenceOptions
import io.ktor.client.request.BuildersJvmKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.CookieDateParser
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.putJsonObject

internal val setupRequestBlock: (HttpRequestBuilder) -> Any? = { BuildersJvmKt.l(it) }

/**
 * A string navigation argument whose default is an empty string, so a route can leave it out.
 */
internal val optionalStringArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/**
 * Returns the record's date unchanged as its calendar key.
 */
internal fun DailyRecord.calendarDateKey() = date

internal val cookieDateCharTest: (Char) -> Any? = { CookieDateParser.b(it) }
