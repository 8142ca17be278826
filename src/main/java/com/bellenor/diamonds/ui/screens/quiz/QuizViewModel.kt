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
import app.network.requests.QuizRepository
import app.network.state.LocalPreference
import app.network.ErrorMessage
import app.network.LoadingState
import app.network.SuccessState
import app.network.requests.QuestionsFetchCall
import app.quiz.ui.QuizConnectivityContinuation
import app.quiz.ui.QuizCountdownTimer
import app.quiz.ui.QuizLocalStoreContinuation
import ads.InterstitialAds
import app.ui.about.ScreenCallback
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.QuizResponseDto
import com.bellenor.diamonds.data.dto.quiz.QuizDto
import connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import session.LocalSession

/**
 * A quiz round: its questions, the question shown (pendingAd), the chosen answer and the
 * question's countdown (quizSession) in seconds.
 */
class QuizViewModel(
    val quizRepository: QuizRepository,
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

    /**
     * Loads the questions of [key] (the quiz's ID: a category's name or a difficulty), numbered
     * from 0, shows the first and starts its countdown; none found shows that there is no data.
     */
    fun loadQuestions(key: String, activity: Activity) {
        quizRepository.executor.execute { QuestionsFetchCall(quizRepository, key)() }.onEach { state ->
            publish(application.getString(R.string.please_wait), state == LoadingState)
            when (state) {
                is SuccessState -> {
                    @Suppress("UNCHECKED_CAST")
                    val results = (state.response as QuizResponseDto<List<QuizDto>?>).results.orEmpty()
                    questionsState.value = results.mapIndexed { index, quiz -> quiz.copy(serialNumber = index, isAttempted = false) }
                    pendingAdState.value = questionsState.value.firstOrNull()
                    // The answer may come before the screen listens for messages; this one waits for it.
                    if (results.isEmpty()) messenger.events.subscriptionCount.first { it > 0 }.also { messenger.emitMessage(application.getString(R.string.no_data_found)) }
                    else quizSession = QuizCountdownTimer(this, activity).apply { start() }
                }
                is ErrorMessage -> messenger.emitMessage(state.message)
                else -> Unit
            }
        }.launchIn(viewModelScope)
    }

    /** Halfway through, a break: the interstitial ad, then the next question's countdown. */
    fun loadRewardedAd(activity: Activity) {
        localSession.settings.value?.interstitialAdId?.let { InterstitialAds.show(it, activity, ScreenCallback(6, this, activity)) }
        quizSession?.start()
    }
}
