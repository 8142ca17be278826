/*
 * Runs the view model's connectivity collection and suspends for as long as that call does.
 */
package ui.main

import com.bellenor.diamonds.ui.screens.main.MainViewModel

class MainViewModelLoader(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.connectivity.collectConnectivity()
    }
}
