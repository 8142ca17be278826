package com.bellenor.diamonds.ui.screens.live

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.MessageSink
import ads.PreferenceReader
import ads.StatusStore
import app.network.state.LocalPreference
import session.LocalSession
import repository.ListApiHolder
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
class LiveViewModel(private val liveRepository: ListApiHolder, localSession: LocalSession, localPreference: LocalPreference,
                    application: Application
) : ViewModel(), MessageSink {
    private val localPreferences = PreferenceReader(localPreference, application)
    private val statusStore = StatusStore()
    /**
     * This property is named user but holds the session token.
     */
    val user=localSession.token

    private val _chatInput = MutableStateFlow("")
    val chatInput: StateFlow<String> = _chatInput.asStateFlow()

    private val _chat = MutableStateFlow<List<ChatLiveItem>>(emptyList())
    val chat: StateFlow<List<ChatLiveItem>> = _chat.asStateFlow()

    init {
        viewModelScope.launch(block = RoomRefreshLoop(this))
        viewModelScope.launch(block = LiveSettingSync(this))
    }

    override fun publish(message: String, isError: Boolean) {
        statusStore.publish(message, isError)
    }

    fun sendMessage(type:String)
    {
        // The page argument is fixed at 1, so each send requests the first page for the given type
        // and starts another collector in viewModelScope.
        liveRepository.listService.load(ListPageByKeyCall(liveRepository,type,1)).onEach(LiveStateCollector(this))
            .launchIn(viewModelScope)
    }
}
