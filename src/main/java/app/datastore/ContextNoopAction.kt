/*
 * Function object mapping any Context to an empty list.
 */
package app.datastore

import android.content.Context

object ContextNoopAction : (Context) -> List<Nothing> {
  override fun invoke(context: Context): List<Nothing> = emptyList()
}
