package com.bellenor.diamonds.ui.screens.game_join

import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.ViewModelProvider
import com.bellenor.diamonds.ui.screens.leader_board.LeaderBoardViewModel
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.wallet.WalletActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.AppRun

/** The game rooms' pages, joining a room and the leader board, signed in against the replacement. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class RoomsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val run by lazy { AppRun(rule) }

    @Before
    fun signIn() = run.signIn()

    @After
    fun stop() = run.stop()

    /** Opens the main screen on the tab [name]; the tabs' taps are run as their click action. */
    private fun openTab(name: String): MainActivity {
        val main = run.open<MainActivity>(MainActivity::class.java)
        run.nextStarted()
        val request = shadowOf(main).lastRequestedPermission!!
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        rule.onAllNodesWithText(name).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        run.run(5)
        return main
    }

    private fun page(name: String) {
        rule.onNodeWithText(name).performSemanticsAction(SemanticsActions.OnClick)
        run.run(3)
    }

    @Test
    fun eachPageListsItsRoomsByTheirTimesAndACardOpensTheJoinScreen() {
        val main = openTab("Games")
        // Live: counting down to the result; upcoming: to the live time; completed: the user's result.
        assertTrue(run.shows("Result in") && run.shows("Eagles") && run.shows("Free"))
        // The card's team row spans its width: the second team's name stands in the right half.
        assertTrue(rule.onNodeWithText("Sharks").fetchSemanticsNode().boundsInRoot.left > main.window.decorView.width / 2)
        page("Upcoming")
        assertTrue(run.shows("Live in") && run.shows("Lions") && !run.shows("Eagles"))
        page("Completed")
        assertTrue(run.shows("Winner") && !run.shows("Live in"))
        rule.onNode(hasText("Join battle") and hasClickAction()).performClick()
        run.run(2)
        val join = run.nextStarted()!!
        assertEquals(GameJoinActivity::class.java.name, join.component?.className)
        assertEquals(listOf(3, 0), listOf(join.getIntExtra("ID", -1), join.getIntExtra("PAGE", -1)))
    }

    private fun openRoom(id: Int, page: Int = 0): GameJoinActivity =
        run.open<GameJoinActivity>(Intent(run.app, GameJoinActivity::class.java).putExtra("ID", id).putExtra("PAGE", page)).also { run.run(5) }

    private fun joinFor(team: String) {
        rule.onNodeWithText(team).performClick()
        rule.onAllNodes(hasText("Join battle") and hasClickAction()).onLast().performClick()
        run.run(5)
    }

    @Test
    fun joiningPaysTheFeeOnceAndListsTheUserInHisTeamsZone() {
        openRoom(1)
        assertTrue(run.shows("Live in 35"))
        joinFor("Tigers")
        assertTrue(run.shows("You have joined the room."))
        // Half the fee of 50 from the bonus (the settings' max_bonus), the rest from the winnings.
        run.runUntil { run.session.user.value?.wallet?.bonusDiamonds == 95L }
        assertEquals(listOf(95L, 1175L), run.session.user.value!!.wallet!!.let { listOf(it.bonusDiamonds, it.winningDiamonds) })
        // The top bar's balance is the bonus left, and it opens the wallet.
        rule.onNodeWithText("95").performClick()
        assertEquals(WalletActivity::class.java.name, run.nextStarted()?.component?.className)
        run.run(25)
        joinFor("Tigers")
        assertTrue(run.shows("You have already joined this room."))

        // The participants: Asha for the Lions, then the user for the Tigers, the picked team.
        val room = openRoom(1, page = 1)
        rule.onNodeWithText("Demo Player").assertExists()
        room.viewModel._scoreState.value = 2
        run.run(2)
        // The user's row and the page's tab say in the zone, Asha's row out of it.
        assertEquals(2, rule.onAllNodesWithText("In the winning zone").fetchSemanticsNodes().size)
        assertEquals(1, rule.onAllNodesWithText("Out of the winning zone").fetchSemanticsNodes().size)
        // A second page is empty: paging ends.
        room.viewModel.updateProgress(1, 2)
        run.run(3)
        assertTrue(room.viewModel.joined.value)
    }

    @Test
    fun aFullRoomRefusesTheJoin() {
        openRoom(4)
        joinFor("Sharks")
        assertTrue(run.shows("This room is full."))
        assertEquals(120L, run.session.user.value!!.wallet!!.bonusDiamonds)
    }

    @Test
    fun theLeaderBoardRanksTheUsersByWinnings() {
        val main = openTab("Leader Board")
        val board = ViewModelProvider(main)[LeaderBoardViewModel::class.java]
        // The podium: first, second and third by winning diamonds.
        assertEquals(listOf("Asha Rao", "Demo Player", "Ben Okafor"), listOf(board.firstPlace, board.secondPlace, board.thirdPlace).map { it.value?.name })
        assertTrue(run.shows("Asha Rao") && run.shows("2.4K") && run.shows("1.2K"))
    }
}
