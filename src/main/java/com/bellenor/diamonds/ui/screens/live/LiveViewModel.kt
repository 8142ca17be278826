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
import app.network.requests.ListPageByKeyCall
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
 * Live screen state: chat input starts as an empty string and the chat list starts empty.
 */
class LiveViewModel(private val liveRepository: GameRepository, localSession: LocalSession, localPreference: LocalPreference,
                    application: Application
) : ViewModel(), MessageSink {
    val preferenceStore = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()
    /**
     * This property is named user but holds the session token.
     */
    val user=localSession.token
    @JvmField val sessionUser = localSession.settings
    val loading = MutableStateFlow(false)

    @JvmField val chatInputState = MutableStateFlow("")
    val chatInput: StateFlow<String> = chatInputState.asStateFlow()

    @JvmField val chatState = MutableStateFlow<List<GameRoomDto>>(emptyList())
    val chat: StateFlow<List<GameRoomDto>> = chatState.asStateFlow()

    init {
        viewModelScope.launch { RoomRefreshLoop(this@LiveViewModel).refresh() }
        viewModelScope.launch { LiveSettingSync(this@LiveViewModel, null).invoke(this, null) }
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun sendMessage(type:String)
    {
        // The page argument is fixed at 1, so each send requests the first page for the given type
        // and starts another collector in viewModelScope.
        liveRepository.executor.execute { ListPageByKeyCall(liveRepository,type,1)() }.onEach { LiveStateCollector(this, null).invoke(it, null) }
            .launchIn(viewModelScope)
    }
}
