package app.solronix.ui2

/** buildEditRoute under the name ChatRecordAction calls (mask 28: text, chat and message given as null, left empty). */
object Routes {
    @JvmStatic
    fun dailyRecord(mask: Int, kind: String, id: String, text: String?, chat: String?, message: String?) =
        buildEditRoute(kind, id, text ?: "", chat ?: "", message ?: "")
}
