/*
 * Turns a list index into the stored element passed through mapper.
 */
package app.solronix.ui2

import app.ui.route.RequestConfigurer

class ListItemMapper(val mapper: RequestConfigurer, val items: ArrayList<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val rec = items[index]
        return mapper(rec)
    }
}
