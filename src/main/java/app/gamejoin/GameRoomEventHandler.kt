/*
 * Handles the result of the join request. Errors at every stage go to registerDevice. A success
 * with a message subscribes to two room topics, then starts collecting the auth fetch. Each auth
 * success saves the auth and starts collecting the settings fetch, whose success saves the
 * settings. Both flows are launched in viewModelScope, so this handler returns before either of
 * them emits.
 */
package app.gamejoin

import app.network.ErrorMessage
import app.network.LoadingState
import app.network.ResultState
import app.network.SuccessState
import app.util.setLoadingState
import androidx.lifecycle.viewModelScope
import com.bellenor.diamonds.ui.screens.game_join.GameJoinViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A success with a message joins this game's topics, registers the message, and then refreshes
 * auth and settings. A success without a message only clears loading.
 */
suspend fun GameJoinViewModel.gameRoomEventHandler(it: ResultState) {
    when (it) {
        LoadingState -> {
            setLoadingState()
        }

        is ErrorMessage -> {
            setLoadingState(false)
            registerDevice(it.message)
        }

        is SuccessState -> {
            val data = it.response as com.bellenor.diamonds.data.dto.Response<*>
            data.message?.let { message ->
                fcmManager.subscribe("GAME_ROOM_" + game.value?.id)
                fcmManager.subscribe("GAME_ROOM_" + game.value?.id + "_" + score.value)
                registerDevice(message)
                accountStore.fetchAuth().onEach { event ->
                    when (event) {
                        LoadingState -> {
                            setLoadingState()

                        }

                        is ErrorMessage -> {
                            setLoadingState(false)
                            registerDevice(event.message)
                        }

                        is SuccessState -> {
                            // The auth is saved before the settings fetch begins, so settings are
                            // requested only after the auth has been stored.
                            localSession.saveAuth((event.response as com.bellenor.diamonds.data.dto.Response<*>).data as com.bellenor.diamonds.data.dto.auth.AuthResponseDto?)
                            // A new settings collection is launched for each auth success that the
                            // auth flow emits.
                            settingsRepository.fetchSettings().onEach {

                                when (it) {
                                    LoadingState -> {
                                        setLoadingState()

                                    }

                                    is ErrorMessage -> {
                                        setLoadingState(false)
                                        registerDevice(it.message)

                                    }

                                    is SuccessState -> {
                                        setLoadingState(false)
                                        localSession.save((it.response as com.bellenor.diamonds.data.dto.Response<*>).data as com.bellenor.diamonds.data.dto.setting.SettingDto?)
                                    }

                                    else -> {}
                                }

                            }.launchIn(viewModelScope)
                        }

                        else -> {}
                    }
                }.launchIn(viewModelScope)
                // This clears loading at once, before the launched flows emit. A later
                // LoadingState from either flow sets it again.
                setLoadingState(false)

            } ?: run {

                setLoadingState(false)
            }
        }

        else -> {}
    }
}

/** The join request's result: the server's message, then the account and settings again. */
internal class JoinResultHandler(private val viewModel: GameJoinViewModel) {
    /**
     * The result is passed unchanged to gameRoomEventHandler, so it follows that function's
     * behaviour.
     */
    suspend fun handle(result: ResultState) = viewModel.gameRoomEventHandler(result)
}
