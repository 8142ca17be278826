/*
 * Opens a game room screen from intent extras. A positive ID starts loading both the room and its
 * list, PAGE sets the starting page, and the Compose content is set last.
 */
package com.bellenor.diamonds.ui.screens.game_join

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import splash.StartBaseActivity
import app.gamejoin.GameJoinContent
import app.gamejoin.gameJoinEventHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class GameJoinActivity : StartBaseActivity() {

    val viewModel: GameJoinViewModel by viewModels()

    var uiObserver: LifecycleBinder? = null
    /**
     * Usable only after onCreate assigns uiObserver; reading it earlier throws
     * NullPointerException.
     */
    val snackBarManager get() = uiObserver!!

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        uiObserver = LifecycleBinder(lifecycleScope)

        // A missing ID extra yields 0, which skips setting gameId, the list load and the room
        // load.
        intent.getIntExtra("ID", DEFAULT_ID).let {
            if (it > 0) {
                viewModel.gameId = it
                // Passes the current count, which is 1 unless changed. This load is collected in
                // viewModelScope, so unlike the room load below it outlives activity recreation.
                viewModel.updateProgress(it, viewModel.count.value)
                // Collected in lifecycleScope, so it ends with this activity; a recreated one loads
                // again, and the handler gets lifecycleScope for activity-bound work.
                viewModel.repository.loadGame(it).onEach {
                    viewModel.gameJoinEventHandler(this@GameJoinActivity, lifecycleScope, it)
                }.launchIn(lifecycleScope)
            }
        }

        // Runs on every onCreate, so it replaces any page the view model kept across a recreation.
        intent.getIntExtra("PAGE", 0).let { page -> viewModel._page.update { page } }

        setContent { GameJoinContent(2, this).render() }
    }

    companion object { const val DEFAULT_ID = 0 }
}
