package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/** A screen body drawn by SharedScreenContent's kind [index] (1 about, 5 the main screen's NavHost). */
class ScreenLambda(private val index: Int, private val activity: Any, private val uiState: Any?) {
    @Composable
    fun renderContent(padding: PaddingValues = PaddingValues()) =
        SharedScreenContent(index, activity, uiState).renderAboutContent(padding, currentComposer, 0)
}
