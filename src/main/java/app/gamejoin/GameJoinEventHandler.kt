/*
 * Handles each result of loading a game room and turns it into view-model state, ad display and
 * follow-up join calls. A loading result shows the spinner, and an error clears it and passes the
 * message to registerDevice. A success stores the room, records the first team's id as the score,
 * and starts a coroutine that calls joinGame once or keeps calling it. Errors and successes both
 * then run the same interstitial check. That check reads a stored timestamp under one shared
 * preferences key, shows an ad only once that time has passed, and writes the next allowed time.
 */
package app.gamejoin

import android.app.Activity
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.lifecycle.viewModelScope
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import app.util.setLoadingState
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date

/**
 * The activity is needed only to show the interstitial and handle its dismissal; scope runs the ad
 * check, while the polling runs in viewModelScope.
 */
suspend fun GameJoinViewModel.gameJoinEventHandler(
    activity: Activity,
    scope: CoroutineScope,
    it: ResultState
) {
    when (it) {
        LoadingState -> {
            setLoadingState()
        }

        is ErrorMessage -> {
            setLoadingState(false)
            registerDevice(it.message)
            scope.launch {
                // The success branch reads and writes this same key, so an ad shown after an error
                // also delays the next ad after a success.
                val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
                val value = preferencesStore.read(key)
                value?.let { time ->
                    if (time < Date().time) {
                        // The ad needs an interstitialAdId, but the next time is written whenever
                        // a gap is set, even if no ad was shown.
                        sessionFlow.value?.let { settingData ->
                            settingData.interstitialAdId?.let { id ->
                                interstitialAds.show(id, activity) {
                                    onInterstitialAdDismissed(activity)
                                }
                            }
                        }
                        // Store the time from which the next interstitial may be shown
                        sessionFlow.value?.interstitialAdShowTimeGap?.let { gap ->
                            try {
                                // Example: now=1500 and gap=1 stores 61500; the gap is in minutes.
                                preferencesStore.write(key, Date().time + gap.toLong() * 60_000)
                            } catch (e: Exception) {
                                // If the write fails, the old past timestamp stays, so the next
                                // result can show an ad again.
                                e.printStackTrace()
                            }
                        }


                    }

                }

            }
        }

        is SuccessState -> {
            setLoadingState(false)
            val data = it.response as com.bellenor.diamonds.data.dto.Response<com.bellenor.diamonds.data.dto.game.GameRoomDto>
            // The room is stored even when data is null, so a success without data replaces the
            // previous game with null.
            _gameState.update { data.data }
            data.data?.let { info ->

                info.gameStatusDto?.gameStatus?.let { status ->
                    val id =  gameId

                    viewModelScope.launch {
                        val completed =
                            sessionFlow.value?.gameTypeDto?.completed
                        // The room's status is compared with the session's completed and live
                        // values. If the session or its gameTypeDto is missing, both compare with
                        // null, never match, and the code falls through to polling.
                        if (completed == status) {
                            joinGame(id)
                            return@launch
                        }
                        val live =
                            sessionFlow.value?.gameTypeDto?.live
                        if (live == status) {
                            joinGame(id)
                            return@launch
                        }
                        // Keep polling the game while it is neither completed nor live
                        while (true) {
                            // Each pass calls joinGame with the id captured for this success, then
                            // waits 60000 ms, which is one minute. The loop ends only when
                            // viewModelScope is cancelled, since delay is cancellable.
                            joinGame(id)
                            delay(60000)


                        }
                    }

                }
                // The score state changes only when the first team and its id are present;
                // otherwise it keeps its previous value.
                info.firstTeamDto?.id?.let { scoreId ->
                    _scoreState.update { scoreId.toInt() }
                }


            }
            // This runs on every success, whatever the game's status, and next to any polling
            // started above.
            scope.launch {
                val key = longPreferencesKey("INTERSTITIAL_VIDEO_AD_TIMER")
                val value = preferencesStore.read(key)
                value?.let { time ->
                    if (time < Date().time) {
                        sessionFlow.value?.let { settingData ->
                            settingData.interstitialAdId?.let { id ->
                                interstitialAds.show(id, activity) {
                                    onInterstitialAdDismissed(activity)
                                }
                            }
                        }
                        // Store the time from which the next interstitial may be shown
                        sessionFlow.value?.interstitialAdShowTimeGap?.let { gap ->
                            try {
                                preferencesStore.write(key, Date().time + gap.toLong() * 60_000)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                    }

                }

            }
        }

        else -> {}
    }
}
