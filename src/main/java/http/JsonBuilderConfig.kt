package http

import kotlinx.serialization.json.JsonBuilder

/** Settings of the app-wide Json (AppComponent id 5); kind 0, the one used, skips unknown keys like MultiLambda's kind 0. */
class JsonBuilderConfig(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
