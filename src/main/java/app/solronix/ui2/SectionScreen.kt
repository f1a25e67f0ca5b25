package app.solronix.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.solronix.navigation.ChatRouteHandler

/**
 * Route daily/records/{section} as SectionRoute calls it: [section]'s records (CategoryLabels.CategoryListScreen, through
 * its restart lambda MultiScreenContent kind 0), chats opening through [viewModel]; with no [interactor], the route's own.
 */
@Composable
fun sectionScreen(section: String, navigator: NavHostController, viewModel: ChatRouteHandler, interactor: ChatInteractor?) =
    MultiScreenContent(section, navigator, viewModel, interactor ?: hiltViewModel<DailyLifeViewModel>(), 0, 0)(currentComposer, 0)
