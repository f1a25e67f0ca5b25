@file:JvmName("Identifiers")

package app.screens

import app.solronix.ui2.buildEditRoute

/**
 * The daily editor's route as CallbackInvoker (the Today menu's Private note) builds it: buildEditRoute's compiled
 * default call, [mask] 30 leaving the four values after [kind] at their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun create(mask: Int, kind: String, id: String?, text: String?, chat: String?, message: String?): String =
    buildEditRoute(kind, id ?: "", text ?: "", chat ?: "", message ?: "")
