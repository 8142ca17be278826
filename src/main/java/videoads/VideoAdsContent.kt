/*
 * Builds the video ads screen by recursing on screenIndex. Any value other than 0 or 1 wraps the
 * content in AppTheme and recurses with 1. A value of 1 wraps it in a full-size, surface-coloured
 * Surface and recurses with 0. A value of 0 draws the Scaffold itself. So a call with 2 gives
 * theme, then surface, then scaffold.
 */
package videoads

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.runtime.collectAsState
import app.di.ComponentApplication
import app.theme.AppTheme
import app.ui.compose.DiamondCardContent

import app.ui.compose.ScreenSlotLambda
import com.bellenor.diamonds.ui.screens.video_ads.VideoAdsActivity
import session.LocalSession

@Composable
fun VideoAdsContent(screenIndex: Int, activity: VideoAdsActivity) {
    if (screenIndex == 0) {
        // Pinned behaviour keeps the top bar fixed, and its nested scroll connection is attached
        // to the Scaffold so scrolling reaches the bar.
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                ScreenSlotLambda(5, activity, scrollBehavior).renderContent()
            }
        ) {
            // Gets the session from the application's singleton component; the cast fails if the
            // application is not a ComponentApplication.
            val session = (activity.application as ComponentApplication).singletonComponent.localSessionProvider.get() as LocalSession
            // Shows the user's bonus diamonds, or 0 while the user or wallet is null, and
            // recomposes whenever the user flow emits.
            DiamondCardContent(session.user.collectAsState().value?.wallet?.bonusDiamonds ?: 0L).PaddingContent(it)
        }
    } else if (screenIndex == 1) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            VideoAdsContent(0, activity)
        }
    } else AppTheme.ThemeContent {
        VideoAdsContent(1, activity)
    }
}
