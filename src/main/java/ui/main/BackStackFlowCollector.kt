/*
 * Writes into selectedState the tab label for each new navigation destination.
 */
package ui.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.bellenor.diamonds.ui.screens.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector
import navigation.HomeTab

class BackStackFlowCollector(
    private val entries: List<String>,
    private val activity: MainActivity,
    private val selectedState: MutableState<String>
) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        val route = value.destination.route
        // entries and activity.tabs are matched by index: with entries ["a","b"], route "b"
        // selects tabs[1].label. A null route or one not in entries falls back to HomeTab's label.
        val newRoute = if (route != null && entries.contains(route)) {
            val index = entries.indexOf(route)
            activity.tabs[index].label
        } else {
            HomeTab.label
        }
        selectedState.value = newRoute
    }
}
