package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Rule
import androidx.core.view.drawToBitmap
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import java.io.File
import java.nio.file.Path
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: runs the app as Android would, with Robolectric as the host. It starts the
 * backend replacement, launches the manifest's launcher activity, lets the app's own code run, and
 * prints the text on screen, writing a screenshot of each screen it reaches under target/.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun start() {
        val server = BackendServer.start(0, Path.of("stubs/server/seed.json"))
        System.setProperty("diamonds.backend.url", server.baseUrl())
        System.setProperty("diamonds.quiz.url", server.quizUrl())
        // Frames advance with the app's clock below, so endless animations cannot hold the run.
        rule.mainClock.autoAdvance = false
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        while (intent != null && screen <= 2) {
            ActivityScenario.launch<Activity>(intent).onActivity { }
            intent = settle(if (screen < 2) 75 else 10)
            show(screen++)
        }
        server.stop()
    }

    /** Runs the app for up to [steps] fifths of a second, until the screen opens another. */
    private fun settle(steps: Int): Intent? {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        repeat(steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.mainClock.advanceTimeBy(200)
            Thread.sleep(20)
            app.nextStartedActivity?.let { return it }
        }
        return null
    }

    private fun show(screen: Int) {
        var activity: Activity? = null
        ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).lastOrNull()?.let { activity = it }
        val shown = activity ?: return
        val texts = rule.onAllNodes(SemanticsMatcher("has text") { SemanticsProperties.Text in it.config }, useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("== ${shown.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        val file = File("target/start-$screen-${shown.javaClass.simpleName}.png")
        file.outputStream().use { shown.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }
}
