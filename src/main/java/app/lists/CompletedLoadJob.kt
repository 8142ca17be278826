package app.lists

import com.bellenor.diamonds.ui.screens.completed.CompletedViewModel

/** Redirects to registration once the stored token is gone. */
class CompletedLoadJob(private val model: CompletedViewModel) {
    suspend operator fun invoke() = model.preferenceRepository.readPreferences()
}
