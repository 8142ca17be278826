package testing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.network.requests.PreferencesStore
import backend.BackendServer
import com.bellenor.diamonds.DiamondsApp
import java.nio.file.Path
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import session.LocalSession

/** Runs the app under Robolectric against the backend replacement, as a user steps through it. */
class AppRun(private val rule: ComposeTestRule) {
    val app get() = ApplicationProvider.getApplicationContext<DiamondsApp>()
    val preferences get() = app.singletonComponent.localPreferenceProvider.get() as PreferencesStore
    val session get() = app.singletonComponent.localSessionProvider.get() as LocalSession
    val server: BackendServer = BackendServer.start(0, Path.of("stubs/server/seed.json"))
    private var scenario: ActivityScenario<Activity>? = null

    init {
        System.setProperty("diamonds.backend.url", server.baseUrl())
        System.setProperty("diamonds.quiz.url", server.quizUrl())
        rule.mainClock.autoAdvance = false
    }

    fun stop() {
        scenario?.close()
        server.stop()
    }

    fun saveToken(token: String) = runBlocking { preferences.saveToken(token) }

    /** Signs in as the seed's user through the splash, which keeps the account and settings. */
    fun signIn() {
        saveToken("demo-token")
        runBlocking { preferences.saveHideOnBoarding() }
        open(com.bellenor.diamonds.ui.screens.splash.StartActivity::class.java)
        awaitStarted()
    }

    /** Opens [intent] in place of the screen shown so far, and lets it settle. */
    fun <A : Activity> open(intent: Intent): A {
        scenario?.close()
        var activity: Activity? = null
        scenario = ActivityScenario.launch<Activity>(intent).onActivity { activity = it }
        run(5)
        @Suppress("UNCHECKED_CAST")
        return activity as A
    }

    fun <A : Activity> open(type: Class<A>): A = open(Intent(app, type))

    /** Clicks [word] inside the text [text] (the topmost one), as a finger on a link does. */
    fun clickWord(text: String, word: String) {
        val node = rule.onAllNodesWithText(text).onLast()
        val layouts = mutableListOf<TextLayoutResult>()
        node.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        val box = layouts[0].getBoundingBox(text.indexOf(word) + 1)
        node.performTouchInput { click(box.center) }
    }

    /** Runs the app, its clocks and its network calls, for [steps] fifths of a second. */
    fun run(steps: Int = 5) = repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        rule.mainClock.advanceTimeBy(200)
        Thread.sleep(20)
    }

    /** Runs until [done] or 30 s of app time. */
    fun runUntil(done: () -> Boolean) {
        repeat(150) {
            run(1)
            if (done()) return
        }
    }

    fun shows(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** The next screen that the app started, taken off the list. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the app to start a screen and returns its class name. */
    fun awaitStarted(): String? {
        var started: Intent? = null
        runUntil { nextStarted()?.also { started = it } != null }
        return started?.component?.className
    }
}
