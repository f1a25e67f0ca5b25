package api

/** The REST client under the name AppComponent imports. */
typealias RestApi = app.solronix.core.network.rest.SupabaseRestApi
