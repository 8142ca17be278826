package app.gamejoin

import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel

/**
 * Suspends until preferenceRepository.readPreferences() returns.
 */
suspend fun GameJoinViewModel.refreshSecondAction() {
    preferenceRepository.readPreferences()
}
