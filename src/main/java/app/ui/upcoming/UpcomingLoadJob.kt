package app.ui.upcoming

import com.bellenor.diamonds.ui.screens.upcoming.UpcomingViewModel

/** Redirects to registration once the stored token is gone. */
class UpcomingLoadJob(private val viewModel: UpcomingViewModel) {
    suspend operator fun invoke() = viewModel.preferenceRepository.readPreferences()
}
