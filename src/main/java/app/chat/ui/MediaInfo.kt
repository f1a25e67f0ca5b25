package app.chat.ui

/** A media item's readiness and what runs once it is ready (ClickActionHandler kind 0 runs its fallback otherwise). */
class MediaInfo(@JvmField val isReady: Boolean, @JvmField val onReady: () -> Unit)
