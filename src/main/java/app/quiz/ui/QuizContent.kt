/*
 * Builds the quiz screen through self-recursion on mode. Any unlisted mode wraps mode 3 in
 * AppTheme, mode 3 puts mode 2 in a full-size background Surface, mode 2 uses mode 1 as its top
 * bar, and mode 1 uses mode 0 as its title. Mode 2 collects the view model's flows into State
 * holders, then draws the quit dialog, the scaffold holding QuizBody, and a back handler.
 * QuizCallbackAdapter instances connect the dialog and the back press to the view model and the
 * activity.
 */
package app.quiz.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.theme.AppColors
import app.theme.AppTheme
import app.ui.components.Dialog
import app.ui.components.Scaffold
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.quiz.QuizActivity

/**
 * Composes one part of the quiz screen selected by [mode]:
 * 0 title, 1 app bar, 2 scaffold with dialog and body, 3 surface, anything else the themed root.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuizContent(mode: Int, activity: QuizActivity): Unit = when (mode) {
    0 -> {
        Text(
            activity.quizName,
            fontWeight = FontWeight.Bold,
        )
    }

    1 -> {
        TopAppBar(
            title = { app.quiz.ui.QuizContent(0, activity) },
        )
    }

    2 -> {
        val vm = activity.getViewModel()
        val message by vm.screenState.messageFlow.collectAsState()
        val isOnline = vm.screenState.isOnline.collectAsState()
        val isConnected by vm.connectivity.isConnected.collectAsState()
        val timer = vm.timerFlow.collectAsState()
        val questions = vm.questionsFlow.collectAsState()
        // The screen's isLoading flow reaches QuizBody as its visible flag.
        val pauseState = vm.screenState.isLoading.collectAsState()
        val currentQuestion = vm.currentQuestionFlow.collectAsState()
        val isLoading by vm.isLoading.collectAsState()
        // Colour bands: 30 and above gives paletteColor59, 15 up to but not including 30 gives
        // paletteColor61, and anything lower gives paletteColor60. For example, 20f picks
        // paletteColor61 and 14.5f picks paletteColor60.
        val timerColor = when {
            timer.value >= 30f -> AppColors.paletteColor59
            timer.value < 30f && timer.value >= 15f -> AppColors.paletteColor61
            else -> AppColors.paletteColor60
        }
        val checkText = stringResource(id = R.string.are_you_sure)
        val resendText2 = stringResource(id = R.string.force_quit_quiz_caution)
        // Shown while vm.isLoading is true; dismissing finishes the activity, and confirming calls
        // toggleDialog on the view model.
        Dialog(
            title = checkText,
            text = resendText2,
            visible = isLoading,
            onDismiss = QuizCallbackAdapter(activity, 1),
            onConfirm = QuizCallbackAdapter(vm, 0),
        )
        val snackbar = activity.snackBarManager
        // The holders, not their values, go to QuizBody so it reads them itself; isOnline serves
        // both as the scaffold's visible flag and as QuizBody's states gate.
        Scaffold(
            visible = isOnline.value,
            message = message,
            connected = isConnected,
            sink = snackbar,
            flow = vm.screenState.snackbarMessages,
            topBar = { app.quiz.ui.QuizContent(1, activity) },
            content = { padding: PaddingValues -> app.quiz.ui.QuizBody(isOnline, questions, currentQuestion, timerColor, timer, pauseState, activity, padding) },
        )
        // Variant 2 falls to the adapter's else branch, so an intercepted back press toggles the
        // dialog rather than leaving the screen.
        BackHandler(enabled = true, onBack = QuizCallbackAdapter(vm, 2))
    }

    3 -> {
        Surface(
            content = { app.quiz.ui.QuizContent(2, activity) },
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
        )
    }

    else -> {
        // Entry point for every mode value other than 0 to 3.
        AppTheme(content = { app.quiz.ui.QuizContent(3, activity) })
    }
}
