package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/** A screen body drawn by ValueParser's kind [index], with no padding of its own. */
class ScreenLambda(private val index: Int, private val activity: Any, private val uiState: State<*>) {
    @Composable
    fun renderContent() = ValueParser(index, activity, uiState).renderAboutContent(PaddingValues(), currentComposer, 0)
}
