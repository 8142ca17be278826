package app.gamejoin

import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel

/**
 * Suspends until connectivityMonitor.collectConnectivity() returns.
 */
suspend fun GameJoinViewModel.refreshFirstAction() {
    connectivityMonitor.collectConnectivity()
}
