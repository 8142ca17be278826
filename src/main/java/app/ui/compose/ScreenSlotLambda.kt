/*
 * Provides composable slots chosen by kind: navigation icons, avatars, a bottom bar and top bars
 * that screens plug in. Each slot reads target and extra with the types its branch expects.
 * content first applies the Compose skip test to the changed flags, then runs one branch. invoke
 * forwards an explicit composer and flags to content, while renderContent calls it with the
 * defaults, the current composer and zero flags. The top-bar branches build a back action bound to
 * their activity and hand it, together with the scroll behaviour passed as extra, to
 * ScreenComponents.ScrollingTopBar.
 */
package app.ui.compose

import components.ScreenComponents
import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.game.ParticipantDto
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.rules.RulesActivity
import com.bellenor.diamonds.ui.screens.video_ads.VideoAdsActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import navigation.BottomNavItem
import app.rules.RulesActivityFinishAction
import rules.RulesComposables
import videoads.FinishActivityAction
import app.wallet.FinishWalletFunction
import withdraw.WithdrawActionRef

/**
 * kind fixes the branch, while target and extra are untyped and cast per branch, so a mismatched
 * pair fails with ClassCastException when the slot composes.
 */
class ScreenSlotLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) {

    @Composable
    fun content(composer: Composer = currentComposer, changed: Int = 0) {
        // Skips only when the masked flags equal 2 and the composer reports skipping. Example:
        // renderContent passes changed 0, and 0 and 0xb is 0, so that path never skips and always
        // runs the branch.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val destination = target as NavDestination?
                val currentRoute = destination?.route
                val item = extra as BottomNavItem
                // The selected icon shows only when the current destination's route equals the
                // item's route; a null destination gives a null route and so the unselected icon
                // for any item with a route. The route also serves as the icon's content
                // description.
                Icon(if (currentRoute == item.route) item.selectedIcon else item.unselectedIcon, item.route)
            }
            1 -> {
                val participant = target as ParticipantDto
                val avatar = participant.user.avatar
                // A user with an avatar gets a remote image at 100 px with the local avatar as
                // placeholder; without one, the local drawable is drawn directly with the same
                // 42dp circular crop, so both paths have the same size and shape.
                if (avatar != null) {
                    val builder = ImageRequest.Builder(extra as Context)
                        .data(participant.user.avatar)
                        .size(100)
                        .placeholder(R.drawable.avatar)
                    AsyncImage(
                        model = builder.build(),
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape).size(dimensionResource(R.dimen._42dp)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.avatar),
                        contentDescription = null,
                        modifier = Modifier.clip(CircleShape).size(dimensionResource(R.dimen._42dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            2 -> {
                // Here target is the Context and extra is the auth response, the reverse of kind
                // 1's roles; the avatar drawable serves as both placeholder and error image, so a
                // failed or missing load still shows it.
                val builder = ImageRequest.Builder(target as Context)
                    .data((extra as AuthResponseDto).avatar)
                    .size(300)
                    .error(R.drawable.avatar)
                    .placeholder(R.drawable.avatar)
                AsyncImage(
                    model = builder.build(),
                    contentDescription = null,
                    modifier = Modifier.clip(CircleShape).size(dimensionResource(R.dimen._48dp))
                )
            }
            3 -> {
                // Passes this slot's composer explicitly, with the constant 72, to the bottom bar,
                // along with the main activity's items and the nav controller carried in extra.
                composables.ScreenParts.BottomBar((target as MainActivity).bottomNavItems, extra as NavHostController, composer, 72)
            }
            4 -> {
                val title = stringResource(R.string.game_rules)
                val onBack = RulesActivityFinishAction(target as RulesActivity)
                // Only the rules bar passes action content, RulesComposables.actions, with its own
                // trailing constants; kinds 5 to 7 pass null actions.
                ScreenComponents.ScrollingTopBar(title, 0L, false, false, extra as TopAppBarScrollBehavior, RulesComposables.actions, onBack, composer, 196608, 14)
            }
            5 -> {
                val title = stringResource(R.string.earn_diamonds)
                val onBack = FinishActivityAction(target as VideoAdsActivity)
                ScreenComponents.ScrollingTopBar(title, 0L, false, false, extra as TopAppBarScrollBehavior, null, onBack, composer, 0, 46)
            }
            6 -> {
                val title = stringResource(R.string.wallet)
                val onBack = FinishWalletFunction(target as WalletActivity)
                ScreenComponents.ScrollingTopBar(title, 0L, false, false, extra as TopAppBarScrollBehavior, null, onBack, composer, 0, 46)
            }
            7 -> {
                val title = stringResource(R.string.withdraw)
                // The 4 selects the back behaviour inside WithdrawActionRef for this bar.
                val onBack = WithdrawActionRef(target as WithDrawActivity, 4)
                ScreenComponents.ScrollingTopBar(title, 0L, false, false, extra as TopAppBarScrollBehavior, null, onBack, composer, 0, 46)
            }
            else -> {
                // Fallback for any other kind: the back stack entry's destination draws its own
                // content, through the navigation library, inside the animated scope.
                target as NavBackStackEntry
            }
        }
    }

    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        // Takes the composer and flags from the caller, so a parent can pass changed flags that
        // let the skip test in content fire.
        content(composer, changed)
    }

    @Composable
    fun renderContent() = content()
}
