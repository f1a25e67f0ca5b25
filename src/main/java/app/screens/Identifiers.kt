@file:JvmName("Identifiers")

package app.screens

import app.solronix.ui2.Routes

/**
 * The daily editor's route as CallbackInvoker (the Today menu's Private note) builds it: buildEditRoute's compiled
 * default call, [mask] 30 leaving the four values after [kind] at their defaults (Routes.dailyRecord, with no id a new record).
 */
fun create(mask: Int, kind: String, id: String?, text: String?, chat: String?, message: String?): String =
    Routes.dailyRecord(mask, kind, id ?: "", text, chat, message)
