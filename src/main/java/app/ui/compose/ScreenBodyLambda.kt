/*
 * Packs nine composable bodies and one coroutine-context fold into a single function object whose
 * behaviour is fixed by kind. renderContent casts target to the type its kind expects. Where a
 * screen needs them, it collects the owning view model's flows as Compose state and hands them to
 * that screen's renderer inside AppTheme.ThemeContent. invoke acts as a two-argument fold step
 * only for kinds outside 0..8, and kinds 0..8 return Unit from it. A target of the wrong type for
 * a kind fails with ClassCastException at the first cast.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.game.GameRuleDto
import com.bellenor.diamonds.data.dto.game.ParticipantDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.ui.screens.data_access_confirmation.DataAccessConfirmationActivity
import com.bellenor.diamonds.ui.screens.main.MainActivity
import com.bellenor.diamonds.ui.screens.register.RegisterActivity
import com.bellenor.diamonds.ui.screens.share.ShareActivity
import com.bellenor.diamonds.ui.screens.withdraw.WithDrawActivity
import confirmation.DataAccessScreenLambda
import kotlinx.coroutines.Job
import navigation.BottomNavItem
import app.register.RegisterScreenContent
import share.ShareScreenLambda
import app.theme.AppTheme
import support.textSizeResource
import withdraw.WithdrawScreen
import kotlin.coroutines.CoroutineContext

/**
 * Both fields are set once: kind picks the branch in renderContent and invoke, and target is the
 * single input that each branch casts to its own type.
 */
class ScreenBodyLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?, Any?) -> Any? {

    @Composable
    fun renderContent() {
        // kind never changes for an instance, so the same branch runs on every recomposition and
        // the collectAsState calls inside it keep a stable call order, which Compose needs for
        // remembered state.
        when (kind) {
            0 -> {
                // The label size comes from a dimension resource.
                Text(text = (target as BottomNavItem).label, fontSize = textSizeResource(R.dimen._10dp))
            }
            1 -> {
                val activity = target as DataAccessConfirmationActivity
                val state = activity.viewModel.uiState.collectAsState()
                AppTheme.ThemeContent(false, false) {
                    DataAccessScreenLambda(activity, state, 2).renderContent()
                }
            }
            2 -> {
                val name = (target as ParticipantDto).user.name
                // A null user name shows as an empty Text rather than the word null.
                Text(text = name ?: "")
            }
            3 -> {
                val activity = target as MainActivity
                val state = activity.viewModel.uiState.collectAsState()
                val state1 = activity.viewModel.dialogState.isVisible.collectAsState()
                val state2 = activity.viewModel.loadingState.isLoading.collectAsState()
                val state3 = activity.viewModel.dialogState.message.collectAsState()
                AppTheme.ThemeContent(false, false) {
                    // Argument order here is loading, message, visibility, ui state, then 2; kind
                    // 4 passes the same four flows in another order, so each call must match the
                    // positions RegisterScreenContent expects for it.
                    RegisterScreenContent(activity, state2, state3, state1, state, 2).drawContent()
                }
            }
            4 -> {
                val activity = target as RegisterActivity
                val state = activity.viewModel.dialogState.isVisible.collectAsState()
                val state1 = activity.viewModel.uiState.collectAsState()
                val state2 = activity.viewModel.dialogState.message.collectAsState()
                val state3 = activity.viewModel.loadingState.isLoading.collectAsState()
                AppTheme.ThemeContent(false, false) {
                    RegisterScreenContent(activity, state1, state2, state, state3, 1).drawContent()
                }
            }
            5 -> {
                Text(text = (target as GameRuleDto).rule)
            }
            6 -> {
                val activity = target as ShareActivity
                val state = activity.viewModel.uiState.collectAsState()
                val state1 = activity.viewModel.shareState.collectAsState()
                val state2 = activity.viewModel.dialogState.isVisible.collectAsState()
                val state3 = activity.viewModel.loadingState.isLoading.collectAsState()
                val state4 = activity.viewModel.dialogState.message.collectAsState()
                AppTheme.ThemeContent(false, false) {
                    ShareScreenLambda(activity, state3, state4, state2, state, state1, 1).renderContent()
                }
            }
            7 -> {
                val activity = target as WithDrawActivity
                val state = activity.viewModel.uiState.collectAsState()
                val state1 = activity.viewModel.withdrawState.collectAsState()
                val state2 = activity.viewModel.dialogState.isVisible.collectAsState()
                val state3 = activity.viewModel.dialogState.message.collectAsState()
                // Loading here comes from the view model's connectivity holder, not from a
                // loadingState as in kinds 3, 4 and 6.
                val state4 = activity.viewModel.connectivity.isLoading.collectAsState()
                AppTheme.ThemeContent(false, false) {
                    WithdrawScreen(1, activity, state3, state2, state4, state1, state).render()
                }
            }
            else -> {
                // Every kind outside 0..7 lands here and needs a PaymentModeDto target; the image
                // address is a fixed base joined with the picture value, requested at 300 px with
                // the upi drawable shown until it loads.
                val builder = ImageRequest.Builder(LocalContext.current)
                    .data("https://api.example/storage/" + (target as PaymentModeDto).picture)
                    .size(300)
                    .placeholder(R.drawable.upi)
                AsyncImage(
                    model = builder.build(),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen._30dp))
                )
            }
        }
    }

    /**
     * Kinds 0..8 ignore both arguments and return Unit; any other kind folds over a
     * CoroutineContext, where first is the running count and second is the element being visited,
     * matched against target's element under the same key.
     */
    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            in 0..8 -> {
                return Unit
            }
            else -> {
                // Context fold step: counts matching elements and rejects emissions from a foreign job
                var count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.key
                val collectElement = (target as CoroutineContext)[key]
                // For a Job element, walks the emitting job's parents until it meets the
                // collector's job, or ends at null. Example: with no collector job, collectJob is
                // null, the walk also ends at null, the check passes and count comes back
                // unchanged.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParent = element as Job?
                    while (emissionParent != null) {
                        // The walk stops at the collector's job, which is then compared below.
                        if (emissionParent === collectJob) {
                            break
                        }
                        emissionParent = emissionParent.parent
                    }
                    // Reaching null while a collector job exists means the emission came from a
                    // job outside the collector's tree, so it throws instead of counting.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $emissionParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString())
                    }
                    // A matched job adds one only when the collector had a job of its own.
                    return if (collectJob != null) count + 1 else count
                }
                // For other keys, only the very same instance as the collector's adds one; any
                // mismatch sets count to Int.MIN_VALUE, and later increments keep it far below
                // zero, e.g. MIN_VALUE plus 3 is still negative.
                if (element !== collectElement) {
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
        }
    }
}
