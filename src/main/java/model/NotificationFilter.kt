package model

/** The inbox filter chips under the name the inbox screen imports. */
typealias NotificationFilter = providers.NotificationRouter
