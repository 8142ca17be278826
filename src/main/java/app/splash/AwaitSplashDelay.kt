/*
 * Runs the view model's connectivity collection inside the caller's coroutine.
 */
package app.splash

import com.bellenor.diamonds.ui.screens.splash.SplashViewModel

internal suspend fun awaitSplashDelay(m: SplashViewModel) {
    m.connectivityMonitor.collectConnectivity()
}
