package com.bellenor.diamonds.ui.screens.splash

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import android.os.Looper
import java.time.Duration
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The launcher as Android starts it, with no server to reach: the splash ends in Retry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashTest {
    @get:Rule
    val rule = createAndroidComposeRule<StartActivity>()

    @Test
    fun unreachableServerEndsInRetry() {
        // The splash waits two seconds on the main looper's clock, which Robolectric moves only when told.
        rule.waitUntil(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            rule.onAllNodesWithText("Retry").fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText("Retry").assertIsDisplayed()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun noServer() {
            System.setProperty("diamonds.backend.url", "http://127.0.0.1:9/api/v1/")
        }
    }
}
