package app.solronix.ui2

/** buildEditRoute under the name ChatRecordAction and CallbackInvoker call (mask 28: text, chat and message given as null, left empty; 30: the id too). */
object Routes {
    @JvmStatic
    fun dailyRecord(mask: Int, kind: String, id: String?, text: String?, chat: String?, message: String?) =
        buildEditRoute(kind, id ?: "", text ?: "", chat ?: "", message ?: "")
}
