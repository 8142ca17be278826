/*
 * Suspends for as long as the calling coroutine runs, passing each back stack change of the
 * NavHostController to a BackStackFlowCollector that updates the selected tab label.
 */
package ui.main

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.bellenor.diamonds.ui.screens.main.MainActivity

class BackStackCollectEffect(
    private val navController: NavHostController,
    private val entries: List<String>,
    private val activity: MainActivity,
    private val selectedState: MutableState<String>
) {
    suspend operator fun invoke() {
        navController.currentBackStackEntryFlow.collect(
            BackStackFlowCollector(entries, activity, selectedState)
        )
    }
}
