package app.chat.ui

import androidx.navigation.NavController
import app.solronix.ui2.buildEditRoute

/** A records page's add chip (CategoryChipsContent, kind 2): the record form for a new [name] (a record kind) opens. */
class NavigatorAction(private val kind: Int, private val navigator: NavController, private val name: String) : () -> Unit {
    override fun invoke() = navigator.navigate(buildEditRoute(name))
}
