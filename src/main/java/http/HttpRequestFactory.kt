package http

import app.solronix.core.network.rest.SupabaseRestApi
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

object HttpRequestFactory {
    /** A request to [url] with the REST client's apikey and Bearer headers. */
    fun create(url: String, api: SupabaseRestApi): HttpRequestBuilder = HttpRequestBuilder().apply {
        url(url)
        api.buildRequest(this)
    }
}
