package repository

import analytics.Analytics

/** Built by AppComponent id 64 and handed to the chat view model; no caller calls a member yet. */
class AnalyticsRepository(private val analytics: Analytics)
