package data

/** A text that TabsContent's kind 1 shows. */
class TextPayload(@JvmField val text: String)
