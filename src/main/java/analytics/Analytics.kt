package analytics

import app.util.Logger
import dispatch.AppDispatchers

/** Built by AppComponent id 65; no caller calls a member yet. */
class Analytics(private val dispatchers: AppDispatchers, private val logger: Logger)
