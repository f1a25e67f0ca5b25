package app.chat.ui

/** A label's text as ContentRenderer draws it (labelSmall). */
class Text(@JvmField val value: String)
