package app.network.requests

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref.BooleanRef
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first

// On every emission, re-reads the stored token and reports whether one is present.
internal class PresenceFlow(
    private val collector: FlowCollector<Boolean>,
    private val dataStore: DataStore<Preferences>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Ignores the incoming value and reads the store again, so the answer reflects the latest
        // saved token.
        val token = dataStore.data.first()[stringPreferencesKey("TOKEN")]
        // A missing, empty or whitespace-only token counts as absent.
        collector.emit(!token.isNullOrBlank())
    }
}

// Runs the action for each value before passing it on downstream.
internal class EachActionCollector<T>(
    private val collector: FlowCollector<T>,
    private val action: suspend (T) -> Unit,
) : FlowCollector<T> {
    /**
     * The action finishes before downstream sees the value; if the action throws, the value is
     * never passed on.
     */
    override suspend fun emit(value: T) {
        action(value)
        collector.emit(value)
    }
}

// Emits START once, when the subscriber count first becomes positive.
internal class StartOnFirstSubscriber(
    private val started: BooleanRef,
    private val collector: FlowCollector<SharingCommand>,
) : FlowCollector<Int> {
    /**
     * The shared flag means START is sent at most once, and a later drop to zero subscribers never
     * sends STOP.
     */
    override suspend fun emit(value: Int) {
        if (value > 0 && !started.element) {
            started.element = true
            collector.emit(SharingCommand.START)
        }
    }
}
