/*
 * Renders small pieces of UI (button labels, icons, list dividers, headline blocks and tab
 * indicators) that callers drop into their own layouts. The abstract base class declares four
 * composable hooks, one per kind of host scope, and each hook does nothing by default. Each
 * concrete class overrides one hook to draw fixed text, icons or dividers from resources and the
 * theme. The companion object holds one instance of every class, with the ids 0 to 29 each used
 * once. A caller picks an instance and calls the hook that matches its slot; calling any other
 * hook on that instance draws nothing.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.ArrowRight
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bellenor.diamonds.R

import support.textSizeResource

/**
 * Shared base for small composable slot contents (button labels, headers, indicators);
 * each subclass fills in exactly one kind of slot.
 */
abstract class RewardComposables(val id: Int) {

    /**
     * Every instance is built once, when the companion is first initialised, and is then shared by
     * every caller. Sharing works because the objects keep no state besides their constant id. All
     * drawing happens inside the composable hooks at call time.
     */
    companion object {
        val updateNowButton = UpdateNowButton()
        val confirmTextButton = ConfirmTextButton()
        val cancelTextButton = CancelTextButton()
        val cancelOutlinedButton = CancelOutlinedButton()
        val confirmOutlinedButton = ConfirmOutlinedButton()

        /**
         * The Secondary variants draw the same text as their plain counterparts. Only the id and
         * the caller that picks them differ.
         */
        val cancelOutlinedButtonSecondary = CancelOutlinedButtonSecondary()
        val confirmOutlinedButtonSecondary = ConfirmOutlinedButtonSecondary()

        val rowConfirmButton = RowConfirmButton()

        val claimRewardButton = ClaimRewardButton()
        val lazyItemPlaceholder = LazyItemPlaceholder()

        val continueOutlinedButton = ContinueOutlinedButton()

        val deleteAccountButton = DeleteAccountButton()

        /**
         * Both tab-row instances draw an indicator pinned to the first tab; see TabRowPrimary.
         */
        val tabRowPrimary = TabRowPrimary()
        val tabRowSecondary = TabRowSecondary()

        val joinButton = JoinButton()

        val exploreMoreTextButton = ExploreMoreTextButton()
        val leftArrowIcon = LeftArrowIcon()
        val skipWithArrowButton = SkipWithArrowButton()
        val appNameTitle = AppNameTitle()
        val googleSignInButton = GoogleSignInButton()
        val stickyHeaderListItem = StickyHeaderListItem()
        val hurrayContent = HurrayContent()
        val letsGoContent = LetsGoContent()
        val claimRewardButtonSecondary = ClaimRewardButtonSecondary()


        val shareInviteButton = ShareInviteButton()
        /**
         * HurryAnimatedContent draws the same strings, sizes and spacing as LetsGoContent, under a
         * separate id.
         */
        val hurryAnimatedContent = HurryAnimatedContent()
        val retryButton = RetryButton()


        val lazyItemPlaceholderSecondary = LazyItemPlaceholderSecondary()
        val watchVideoButton = WatchVideoButton()
        val stickyHeaderSurface = StickyHeaderSurface()

    }

    /**
     * The open hooks default to empty bodies. A slot whose hook the chosen instance does not
     * override therefore renders nothing and throws nothing. The scope arguments are never read in
     * this file, so scope-only modifiers such as RowScope.weight are not applied. Emitted content
     * simply joins whatever layout makes the call.
     */
    @Composable
    open fun animatedVisibilityContent(scope: AnimatedVisibilityScope) {
    }

    @Composable
    open fun rowButtonContent(scope: RowScope) {
    }

    @Composable
    open fun lazyItemContent(scope: LazyItemScope) {
    }

    /**
     * Receives the tab positions that a tab row passes to its indicator slot, so an override can
     * place itself under a tab.
     */
    @Composable
    open fun tabRowContent(tabPositions: List<TabPosition>) {
    }
}

    /**
     * Label for a row-scoped button slot. It draws only the update_now string, so colours and size
     * come from the caller's button and the current theme.
     */
    class UpdateNowButton :
        RewardComposables(0) {
        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.update_now))
        }
    }
    class ConfirmTextButton : RewardComposables(1) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.confirm))
        }
    }
    class CancelTextButton : RewardComposables(2) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.cancel))
        }
    }

    /**
     * The outlined cancel and confirm classes draw the same strings as the text-button classes
     * above. Only their ids differ.
     */
    class CancelOutlinedButton : RewardComposables(3) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.cancel))
        }
    }
    class ConfirmOutlinedButton : RewardComposables(4) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.confirm))
        }
    }

    class CancelOutlinedButtonSecondary : RewardComposables(5) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.cancel))
        }
    }
    class ConfirmOutlinedButtonSecondary : RewardComposables(6) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.confirm))
        }
    }

    /**
     * Unlike the plain confirm labels, this one wraps its text in its own full-width Row, centred
     * both ways. The label stays centred across the whole button width instead of relying on the
     * host button's own arrangement.
     */
    class RowConfirmButton : RewardComposables(7){

    @Composable
    override fun rowButtonContent(scope: RowScope) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The size comes from the _15dp dimen through textSizeResource, so changing that
                // resource resizes every label that uses it.
                Text(
                    text = stringResource(id = R.string.confirm),
                    fontSize = textSizeResource(R.dimen._15dp),
                )
            }
    }
}

    /**
     * Same text, size and W500 weight as ClaimRewardButtonSecondary; the two differ only by id.
     */
    class ClaimRewardButton : RewardComposables(8) {
        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(
                text = stringResource(id = R.string.claim_reward),
                fontSize = textSizeResource(R.dimen._16dp),
                fontWeight = FontWeight.W500
            )
        }
    }

    /**
     * Fills a lazy-list item slot with the divider from composables.ScreenParts and nothing else.
     */
    class LazyItemPlaceholder : RewardComposables(9) {
        @Composable
        override fun lazyItemContent(scope: LazyItemScope) {
            composables.ScreenParts.Divider()
        }
    }

/**
 * Draws the continues string at the _15dp text size, with no wrapping row.
 */
class ContinueOutlinedButton : RewardComposables(10) {

    @Composable
    override fun rowButtonContent(scope: RowScope) {
        Text(
            text = stringResource(id = R.string.continues),
            fontSize = textSizeResource(R.dimen._15dp),
        )
    }
}

class DeleteAccountButton : RewardComposables(11) {
    @Composable
    override fun rowButtonContent(scope: RowScope) {
        Text(text = stringResource(id = R.string.delete_account))
    }
}

    /**
     * The indicator is always offset to tabPositions[0], so it stays under the first tab whatever
     * tab is selected. An empty tabPositions list throws IndexOutOfBoundsException here, so
     * callers must have at least one tab.
     */
    class TabRowPrimary : RewardComposables(12){
        @Composable
        override fun tabRowContent(tabPositions: List<TabPosition>) {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[0]),
            )
        }
    }
    /**
     * Draws the same first-tab indicator as TabRowPrimary; only the id differs.
     */
    class TabRowSecondary : RewardComposables(13){
        @Composable
        override fun tabRowContent(tabPositions: List<TabPosition>) {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[0])
            )
        }
    }

    class JoinButton : RewardComposables(14){
        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.join))
        }
    }

    class ExploreMoreTextButton : RewardComposables(15){
        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(text = stringResource(id = R.string.explore_more))
        }
    }

/**
 * Draws only a left-arrow icon tinted with the theme's primary colour, for a row-scoped slot such
 * as a back button.
 */
class LeftArrowIcon : RewardComposables(16) {
    @Composable
    override fun rowButtonContent(scope: RowScope) {
        Icon(
            Icons.Filled.KeyboardArrowLeft,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Emits two siblings, a text and an icon, which the host row lays out side by side. Both use the
 * primary colour so they read as one control.
 */
class  SkipWithArrowButton : RewardComposables(17){
    @Composable
    override fun rowButtonContent(scope: RowScope) {
        Text(
            text = "Skip",
            modifier = Modifier
                .padding(start = 6.dp),
            color = MaterialTheme.colorScheme.primary
        )
        Icon(
            Icons.Outlined.ArrowRight,
            contentDescription = "",
            tint = MaterialTheme.colorScheme.primary
        )
    }
}

/**
 * Fills an AnimatedVisibility slot, so the caller's enter and exit transitions apply to this
 * title.
 */
class  AppNameTitle : RewardComposables(18){
    @Composable
    override fun animatedVisibilityContent(scope: AnimatedVisibilityScope) {
        Text(
            text = stringResource(id = R.string.app_name),
            color = MaterialTheme.colorScheme.onPrimary.copy(0.7F),
            fontSize = textSizeResource(R.dimen._16dp),
            fontWeight = FontWeight.Thin
        )
    }
}

    /**
     * The inner full-width Row centres the Google image and the continue_with_google text together
     * within the button width. There is no spacer between them, so any gap comes from the image
     * and text themselves.
     */
    class GoogleSignInButton : RewardComposables(19) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.google),
                        contentDescription = "Google",
                        modifier = Modifier.size(dimensionResource(id = R.dimen._20dp)),
                    )

                    Text(
                        text = stringResource(id = R.string.continue_with_google),
                        fontSize = textSizeResource(R.dimen._15dp),
                    )
                }

        }
    }

    /**
     * Draws a Material ListItem with an empty headline, so the item takes up space and background
     * with no text.
     */
    class StickyHeaderListItem : RewardComposables(20){
        @Composable
        override fun lazyItemContent(scope: LazyItemScope) {
            ListItem(headlineContent = {})
        }
    }

/**
 * A full-width, top-aligned Column that centres its children horizontally.
 */
class HurrayContent : RewardComposables(21) {
    @Composable
    override fun animatedVisibilityContent(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The title fills the width with centred text, and its lineHeight equals its fontSize
            // (_28dp), so it adds no extra leading.
            Text(text = stringResource(id = R.string.hurray), modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.W500, fontSize = textSizeResource(R.dimen._28dp), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.primary, lineHeight = textSizeResource(R.dimen._28dp))
            // The subtitle does not fill the width. It is centred by the Column's
            // CenterHorizontally alignment instead of by textAlign, so multi-line text stays
            // start-aligned within its own box.
            Text(text = stringResource(id = R.string.claim_your_reward_to_add_in_yours_winnings), color = MaterialTheme.colorScheme.onBackground, fontSize = textSizeResource(R.dimen._12dp), fontWeight = FontWeight.W500)
        }
    }
}
/**
 * Same layout as HurrayContent, but with a smaller _24dp title on a _28dp line height and an _8dp
 * spacer before the subtitle.
 */
class LetsGoContent : RewardComposables(22) {
    @Composable
    override fun animatedVisibilityContent(scope: AnimatedVisibilityScope) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = stringResource(id = R.string.lets_go), modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.W500, fontSize = textSizeResource(R.dimen._24dp), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.primary, lineHeight = textSizeResource(R.dimen._28dp))
            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8dp)))
            Text(text = stringResource(id = R.string.spin_and_win_exiting_rewards_hurry_up), color = MaterialTheme.colorScheme.onBackground, fontSize = textSizeResource(R.dimen._12dp), fontWeight = FontWeight.W500)
        }
    }
}

    /**
     * Duplicate of ClaimRewardButton's label, with its own id 23.
     */
    class ClaimRewardButtonSecondary : RewardComposables(23) {
        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Text(
                text = stringResource(id = R.string.claim_reward),
                fontSize = textSizeResource(R.dimen._16dp),
                fontWeight = FontWeight.W500
            )
        }
    }

    /**
     * Emits the share icon, an _8dp horizontal spacer and the label as three siblings, so the host
     * row lays them out left to right in that order.
     */
    class ShareInviteButton : RewardComposables(24) {

        @Composable
        override fun rowButtonContent(scope: RowScope) {
            Icon(
                Icons.Filled.Share,
                null,
                modifier = Modifier,
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._8dp)))
            Text(
                text = stringResource(id = R.string.share_invite_code_link),
                fontSize = textSizeResource(R.dimen._16dp)
            )
        }
    }

    class HurryAnimatedContent : RewardComposables(25) {
        @Composable
        override fun animatedVisibilityContent(scope: AnimatedVisibilityScope) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(id = R.string.lets_go), modifier = Modifier.fillMaxWidth(), fontWeight = FontWeight.W500, fontSize = textSizeResource(R.dimen._24dp), textAlign = TextAlign.Center, color = MaterialTheme.colorScheme.primary, lineHeight = textSizeResource(R.dimen._28dp))
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen._8dp)))
                Text(text = stringResource(id = R.string.spin_and_win_exiting_rewards_hurry_up), color = MaterialTheme.colorScheme.onBackground, fontSize = textSizeResource(R.dimen._12dp), fontWeight = FontWeight.W500)
            }
        }
}

/**
 * Plain retry label with default text styling.
 */
class RetryButton : RewardComposables(26) {
    @Composable
    override fun rowButtonContent(scope: RowScope) {
        Text(text = stringResource(id = R.string.retry))
    }
}

    /**
     * Same divider as LazyItemPlaceholder, under id 27.
     */
    class LazyItemPlaceholderSecondary : RewardComposables(27) {
        @Composable
        override fun lazyItemContent(scope: LazyItemScope) {
            composables.ScreenParts.Divider()
        }
    }

/**
 * Draws the text first, then an _8dp spacer, then a _20dp play icon. The icon sits after the
 * label, unlike ShareInviteButton, where it comes first.
 */
class WatchVideoButton : RewardComposables(28) {
    @Composable
    override fun rowButtonContent(scope: RowScope) {
        // Kotlin's uppercase() uses invariant-locale rules, so the casing of the watch string does
        // not change with the device language.
        Text(text = stringResource(id = R.string.watch).uppercase())
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen._8dp)))
        Icon(Icons.Outlined.PlayCircle, modifier = Modifier.size(dimensionResource(id = R.dimen._20dp)), contentDescription = null)
    }
}

/**
 * Emits two siblings into the item: a Surface filled with the theme background colour, then a
 * divider below it.
 */
class StickyHeaderSurface : RewardComposables(29){
    @Composable
    override fun lazyItemContent(scope: LazyItemScope) {
        // The Surface has no content, so it wraps to zero size unless the layout the caller
        // provides gives it a minimum size.
        Surface(
            color = MaterialTheme.colorScheme.background
        ) {

        }
        composables.ScreenParts.Divider()
    }
}
