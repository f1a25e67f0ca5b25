/*
 * Bundles small one-argument lambdas into one class, with kind choosing which one runs: JSON and
 * navigation builder setup, CSV cell escaping, item id lookup, and calls into request and
 * serialization helpers. Each branch casts its input to the type it expects.
 */
package app.network.error

import lambdas.FileUrlLambda
import app.solronix.core.model.ShoppingItem
import io.ktor.client.plugins.sse.h
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.a
import io.ktor.serialization.kotlinx.json.a
import kotlinx.serialization.json.JsonBuilder

class MultiLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val config = input as JsonBuilder
                config.apply {
                    this.ignoreUnknownKeys = true
                }
                return Unit
            }
            1 -> {
                val graphBuilder = input as androidx.navigation.NavOptionsBuilder
                graphBuilder.popUpTo("auth/welcome", FileUrlLambda(1) as androidx.navigation.PopUpToBuilder.() -> Unit)
                return Unit
            }
            2 -> {
                val argBuilder = input as androidx.navigation.NavArgumentBuilder
                // Kind 2 makes the argument an optional string list that defaults to null; kind 3
                // sets only the type.
                val type = androidx.navigation.NavType.StringListType
                val builder = argBuilder
                builder.type = type
                builder.nullable = true
                argBuilder.defaultValue = null
                return Unit
            }
            3 -> {
                val argBuilder = input as androidx.navigation.NavArgumentBuilder
                argBuilder.type = androidx.navigation.NavType.StringListType
                return Unit
            }
            4 -> {
                val value = input as String
                // Formula characters are checked after trimming, so a leading space does not hide
                // them. Tab, CR and LF are checked on the raw value because trim would remove
                // them.
                val trimmed = value.trim()
                val firstChar = trimmed.firstOrNull()
                val needsFormulaGuard = firstChar in listOf('=', '+', '-', '@')
                val isControlChar = value.firstOrNull() in listOf('\t', '\r', '\n')
                // The apostrophe prefix keeps spreadsheet programs from reading the cell as a
                // formula.
                val formulaGuard = if (needsFormulaGuard || isControlChar) "'" else ""

                val rawValue = "$formulaGuard$value"
                // Quotes are doubled and the whole value is wrapped in quotes, so " =1" becomes "'
                // =1" and say "hi" becomes "say ""hi""". An empty string becomes two quotes.
                val quotedValue = rawValue.replace("\"", "\"\"")
                return "\"$quotedValue\""
            }
            5 -> {
                val item = input as ShoppingItem
                return item.id
            }
            6 -> {
                val request = input as HttpRequestBuilder
                return request.h()
            }
            7 -> {
                val content = input as kotlin.Pair
                return content.a()
            }
            8 -> {
                val json = input as JsonBuilder
                return json.a()
            }
            else -> {
                val message = input as String
                return Unit
            }
        }
    }
}
