/*
 * Starts StartActivity the way Android launches the app, against a BackendServer built from the
 * seed file. `serve` passes the server's url to the app through the "diamonds.backend.url"
 * property, so it must run before `launch`. `launch` stops the Compose clock, and `runUntil` then
 * advances the main looper and that clock together in 200 ms steps. `next` peeks at the started
 * activity without taking it, so it can be checked in a loop and then asserted. The tests cover a
 * new install, a stored token, a newer server version, and an unreachable server that later comes
 * up on the same port.
 */
package com.bellenor.diamonds.ui.screens.splash

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.requests.PreferencesStore
import backend.BackendServer
import com.bellenor.diamonds.DiamondsApp
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.on_boarding.OnBoardingActivity
import java.net.ServerSocket
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import session.LocalSession

/** The launcher as Android starts it, against the backend replacement: where the splash leads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Read again at each use, so it always gives the application of the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<DiamondsApp>()
    /**
     * Stays null when a test never started a server, so `stopServer` skips it.
     */
    private var server: BackendServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Port 0 lets the system pick a free port; the unreachable-server test passes a fixed one
     * instead.
     */
    private fun serve(port: Int = 0) = BackendServer.start(port, Path.of("stubs/server/seed.json")).also {
        server = it
        System.setProperty("diamonds.backend.url", it.baseUrl())
    }

    private fun launch() {
        // Once the clock has stopped, Compose time moves only inside `runUntil`, in step with the
        // looper.
        rule.mainClock.autoAdvance = false
        ActivityScenario.launch(StartActivity::class.java)
    }

    /** Runs the app, its clocks and its network calls, until [done] or 30 s of app time. */
    private fun runUntil(done: () -> Boolean) {
        // At most 150 steps of 200 ms, which is the 30 s limit. The loop never fails by itself;
        // the assertions after it report a timeout.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.mainClock.advanceTimeBy(200)
            // The real 20 ms pause gives the network threads time to answer between steps.
            Thread.sleep(20)
            if (done()) return
        }
    }

    /**
     * Peeking leaves the intent in place, so repeated calls give the same answer.
     */
    private fun next() = shadowOf(app).peekNextStartedActivity()?.component?.className

    /**
     * Returns false when nothing matches, where assertExists would throw, so it can be polled.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun newInstallFetchesSettingsAndOpensOnBoarding() {
        serve()
        launch()
        runUntil { next() != null }
        assertEquals(OnBoardingActivity::class.java.name, next())
        // The splash has kept the server's settings in the session, where the version code reads
        // "1".
        assertEquals("1", (app.singletonComponent.localSessionProvider.get() as LocalSession).settings.value?.appVersionCode)
    }

    @Test
    fun storedTokenKeepsTheAccountAndOpensMain() {
        serve()
        val preferences = app.singletonComponent.localPreferenceProvider.get() as PreferencesStore
        runBlocking {
            // The token and the on-boarding flag are saved before launch, so the splash finds
            // them.
            preferences.saveToken("demo-token")
            preferences.saveHideOnBoarding()
        }
        launch()
        runUntil { next() != null }
        assertEquals(MainActivity::class.java.name, next())
        // The session user is the account that the saved token belongs to.
        assertEquals("Demo Player", (app.singletonComponent.localSessionProvider.get() as LocalSession).user.value?.name)
    }

    @Test
    fun newerServerVersionAsksToUpdate() {
        // The server's settings object is changed in place, so the splash reads version code "99".
        serve().settings().addProperty("app_version_code", "99")
        launch()
        runUntil { shows("Update available") }
        rule.onNodeWithText("Update available").assertExists()
        // While the update prompt is shown, nothing is started.
        assertNull(next())
    }

    @Test
    fun unreachableServerShowsRetryAndRetryTriesAgain() {
        // Borrows a free port and closes it at once, so nothing listens there until `serve(port)`.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("diamonds.backend.url", "http://127.0.0.1:$port/api/v1/")
        launch()
        runUntil { shows("Retry") && shows("Poor internet connection...") }
        rule.onNodeWithText("Retry").assertExists()
        rule.onNodeWithText("Poor internet connection...").assertExists()
        assertNull(next())

        // The server comes up on the same port, so the retry reaches it with the url unchanged.
        serve(port)
        // The error's snackbar lies over the button for a few seconds, so the button's own action is run.
        rule.onNodeWithText("Retry").performSemanticsAction(SemanticsActions.OnClick)
        runUntil { next() != null }
        assertEquals(OnBoardingActivity::class.java.name, next())
    }
}
