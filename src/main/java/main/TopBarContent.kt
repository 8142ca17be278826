/*
 * Passes the main screen's untyped wallet state to MainTopBarContent, together with the scroll
 * behavior, the title state and the activity.
 */
package main

import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.ui.screens.main.MainActivity
import ui.main.MainTopBarContent

/** The main screen's top bar: the current tab's label and the wallet's balance. */
class TopBarContent(
    private val behavior: TopAppBarScrollBehavior,
    private val title: MutableState<String>,
    private val wallet: State<*>,
    private val activity: MainActivity,
) {
    @Composable
    fun renderContent() {
        // The cast checks nothing at runtime, so the wallet state must hold an AuthResponseDto or
        // null.
        @Suppress("UNCHECKED_CAST")
        MainTopBarContent(behavior, title, wallet as State<AuthResponseDto?>, activity)
    }
}
