package app.leaderboard

import android.content.Context
import androidx.compose.runtime.State

/** The leader board's refresh, as its content calls it. */
internal typealias RefreshLeaderBoard = LeaderBoardRefresh

/** The leader board's list: nothing while loading, else the podium and the ranking. */
@Suppress("UNCHECKED_CAST")
internal fun LeaderBoardList(loading: State<*>, context: Context, first: State<*>, second: State<*>, third: State<*>, entries: State<*>) =
    LeaderBoardListContent(loading as State<Boolean>, context, first, second, third, entries)
