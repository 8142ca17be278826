/*
 * Clears the retry flag, then observes the profile flow in this scope and hands each result to
 * checkAuthToken; mapLatest cancels an unfinished handler when a newer result arrives.
 */
package app.splash

import com.bellenor.diamonds.ui.screens.splash.SplashViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update

internal fun CoroutineScope.collectSplashState(m: SplashViewModel) {
    m.retryState.update { false }
    m.accountStore
        .observeProfile()
        .mapLatest { result ->
            checkAuthToken(result, m)
        }.launchIn(this)
}
