package com.bellenor.diamonds.ui.screens.quiz

import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.PreferenceReader
import ads.StatusStore
import android.app.Activity
import android.app.Application
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.requests.SessionRepositoryImpl
import app.network.state.LocalPreference
import app.quiz.ui.QuizConnectivityContinuation
import app.quiz.ui.QuizLocalStoreContinuation
import ads.InterstitialAds
import app.ui.about.ScreenCallback
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.LocalSession

/**
 * A quiz round: its questions, the question shown (pendingAd), the chosen answer and the
 * question's countdown (quizSession) in seconds.
 */
class QuizViewModel(
    val quizRepository: SessionRepositoryImpl,
    connectivityObserver: ConnectivityObserver,
    localPreference: LocalPreference,
    val localSession: LocalSession,
    val application: Application,
) : ViewModel(), MessageSink {
    val messenger = StatusStore()
    val connectivityMonitor = NetworkStatusMonitor(connectivityObserver)
    val localStore = PreferenceReader(localPreference, application)
    val questionsState = MutableStateFlow<List<QuizDto>>(emptyList())
    val questionsFlow = questionsState.asStateFlow()
    val pendingAdState = MutableStateFlow<QuizDto?>(null)
    val pendingAdFlow = pendingAdState.asStateFlow()
    val answerState = MutableStateFlow("")
    val answerFlow = answerState.asStateFlow()
    val timerState = MutableStateFlow(60f)
    val timerFlow = timerState.asStateFlow()
    private val dialogState = MutableStateFlow(false)
    val isDialogVisible = dialogState.asStateFlow()
    val isLoading get() = isDialogVisible
    val currentQuestionFlow get() = pendingAdFlow
    val screenState get() = messenger
    val connectivity get() = connectivityMonitor
    var quizSession: CountDownTimer? = null

    /** The diamonds the round is worth, set when the round starts. */
    var reward = 0

    init {
        viewModelScope.launch(block = QuizConnectivityContinuation(this))
        viewModelScope.launch(block = QuizLocalStoreContinuation(this))
    }

    override fun publish(message: String, isReady: Boolean) = messenger.publish(message, isReady)

    fun toggleDialog() = dialogState.update { !it }

    /** Halfway through, a break: the interstitial ad, then the next question's countdown. */
    fun loadRewardedAd(activity: Activity) {
        localSession.settings.value?.interstitialAdId?.let { InterstitialAds.show(it, activity, ScreenCallback(6, this, activity)) }
        quizSession?.start()
    }
}
