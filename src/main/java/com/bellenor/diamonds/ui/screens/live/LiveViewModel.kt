/*
 * Holds the selected room type, the list of game rooms and a loading flag as state flows for the
 * live screen. init starts a room refresh loop and a setting sync, each built from this view
 * model. loadByType fetches rooms for a given type on the repository's executor and hands each
 * emitted value to a new LiveStateCollector. @JvmField exposes the marked properties as plain Java
 * fields, without getters.
 */
package com.bellenor.diamonds.ui.screens.live

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import session.LocalSession
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import app.network.requests.GameRepository
import app.network.requests.RoomsFetchCall
import app.rooms.ui.LiveSettingSync
import app.rooms.ui.LiveStateCollector
import app.rooms.ui.RoomRefreshLoop
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Live rooms state: the room type starts as an empty string and the room list starts empty.
 */
class LiveViewModel(private val liveRepository: GameRepository, localSession: LocalSession, localPreference: LocalPreference,
                    application: Application
) : ViewModel(), MessageSink {
    val preferenceStore = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()
    val token=localSession.token
    @JvmField val settings = localSession.settings
    val loading = MutableStateFlow(false)

    @JvmField val roomTypeState = MutableStateFlow("")
    val roomType: StateFlow<String> = roomTypeState.asStateFlow()

    @JvmField val roomsState = MutableStateFlow<List<GameRoomDto>>(emptyList())
    val rooms: StateFlow<List<GameRoomDto>> = roomsState.asStateFlow()

    init {
        // Inside launch the plain this is the CoroutineScope, so the view model is named with
        // this@LiveViewModel.
        viewModelScope.launch { RoomRefreshLoop(this@LiveViewModel).refresh() }
        // Here the plain this passed to invoke is the launched CoroutineScope, not the view model.
        viewModelScope.launch { LiveSettingSync(this@LiveViewModel, null).invoke(this, null) }
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun loadByType(type:String)
    {
        // A fresh LiveStateCollector is built for every emitted value, and each call adds another
        // collection in viewModelScope.
        liveRepository.executor.execute { RoomsFetchCall(liveRepository,type,1)() }.onEach { LiveStateCollector(this, null).invoke(it, null) }
            .launchIn(viewModelScope)
    }
}
