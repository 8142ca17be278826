/*
 * Shows the rules screen. onCreate first builds the LifecycleBinder, then collects the game
 * repository's full list page in lifecycleScope and hands each emitted value to
 * LoadRulesCoroutine. Last, it sets Compose content through RulesScreenLambda.
 */
package com.bellenor.diamonds.ui.screens.rules

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import session.LifecycleBinder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import splash.StartBaseActivity
import app.rules.LoadRulesCoroutine
import app.rules.RulesScreenLambda
import app.rules.DefaultViewModelFactoryProvider

class RulesActivity : StartBaseActivity() {

    private lateinit var lifecycleHelper: LifecycleBinder

    val viewModel: RulesViewModel by viewModels {
        DefaultViewModelFactoryProvider(
            this
        )()
    }
    /**
     * A getter over a lateinit field, so reading it before onCreate assigns lifecycleHelper
     * throws.
     */
    val snackBarManager get() = lifecycleHelper

    companion object{
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleHelper =
            LifecycleBinder(lifecycleScope)

        // Reading viewModel here creates the view model on first access; the local is then used
        // inside the collector lambda.
        val rulesViewModel = viewModel
        val scope = lifecycleScope
        // The list page is collected in this activity's scope, so it ends with the activity
        rulesViewModel.gameRepository.getFullListPage()
            .onEach { LoadRulesCoroutine(rulesViewModel, this@RulesActivity, scope).run(it) }
            .launchIn(scope)
        setContent {
            RulesScreenLambda(
                this,
                2
            )()
        }
    }
}
