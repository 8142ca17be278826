package app.deleteaccount

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.res.StringResources_androidKt
import app.theme.AppTheme
import com.bellenor.diamonds.R
import com.bellenor.diamonds.ui.screens.delete_account.DeleteAccountActivity
import d6.ComposeDimens
import f.TimerStopAction
import app.ui.compose.ScreenContent
import u.LottieProperty
import y.LottieRawResource

// Kinds: 0 top bar action, 1 screen content, 2 surface, any other the themed root.
class DeleteAccountContent(private val activity: DeleteAccountActivity, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        when (kind) {
            0 -> {
                // Bits 0, 1 and 3 of the change flags equal 2 only when nothing changed, so the
                // body is skipped only while the composer is also skipping.
                if ((int and 11) != 2 || !composer.skipping) {
                    ComposeDimens.ActionButton(
                        StringResources_androidKt.a(R.string.delete_account, composer),
                        0L,
                        false,
                        false,
                        null,
                        null,
                        DeleteAccountAction(activity, 3),
                        composer,
                        0,
                        62,
                    )
                } else{
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if ((int and 11) != 2 || !composer.skipping) {
                    val model = activity.getViewModel()
                    // Each flow is collected as state, so a new value from any of them recomposes
                    // this content.
                    val loading: Boolean by SnapshotStateKt.b(model.loadingFlow, composer)
                    val successFlag: Boolean by SnapshotStateKt.b(model.messenger.messageVisible, composer)
                    val appMessage: String? by SnapshotStateKt.b(model.messenger.messageText, composer)
                    val networkState: Boolean by SnapshotStateKt.b(model.networkMonitor.isConnected, composer)
                    val confirm: Boolean by SnapshotStateKt.b(model.confirm, composer)
                    val input: String by SnapshotStateKt.b(model.inputFlow, composer)
                    val windowTitle = StringResources_androidKt.a(R.string.are_you_sure, composer)
                    val confirmMessage = StringResources_androidKt.a(R.string.delete_account_caution, composer)
                    // Kind 0 dismisses the dialog by clearing local loading.
                    ComposeDimens.ConfirmDialog(windowTitle, confirmMessage, loading, TimerStopAction(activity, 6), DeleteAccountAction(model, 0), composer, 0)
                    // The "**" key path applies both colour overrides to every layer of the
                    // animation, tinted from the theme colour scheme.
                    val lottieProperties = ComposeDimens.dynamicProperties(
                        arrayOf(
                            ComposeDimens.colorProperty(LottieProperty.b, ColorKt.j(MaterialTheme.a(composer).r()), arrayOf("**"), composer),
                            ComposeDimens.colorProperty(LottieProperty.a, ColorKt.j(MaterialTheme.a(composer).r()), arrayOf("**"), composer),
                        ),
                        composer,
                    )
                    val lottieRaw = kotlin.jvm.internal.k_2.t0(LottieRawResource(R.raw.delete_account), composer)
                    // Kind 1 only toggles the password dialog, while kind 2 toggles it and then
                    // submits the deletion.
                    c4.b_2.a(confirm, input, EnterPasswordFunction(model), DeleteAccountAction(model, 1), DeleteAccountAction(model, 2), composer, 0)
                    ComposeDimens.LoadingContent(
                        null,
                        successFlag,
                        appMessage,
                        networkState,
                        activity.snackBarManager,
                        model.messenger.messageEvents,
                        ComposableLambdaKt.b(composer, 620284031, DeleteAccountContent(activity, 0)),
                        null,
                        null,
                        0,
                        0L,
                        0L,
                        ComposableLambdaKt.b(composer, 1921459855,
                            ScreenContent(
                                lottieProperties,
                                lottieRaw,
                                activity
                            )
                        ),
                        composer,
                        1867776,
                        384,
                        3969
                    )
                } else{
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if ((int and 11) != 2 || !composer.skipping) {
                    // Kind 2 wraps kind 1 in a surface, and the themed root wraps kind 2, so the
                    // screen builds up as theme, then surface, then content.
                    SurfaceKt.a(SizeKt.f(Modifier), null, MaterialTheme.a(composer).a(), 0L, 0.0f, 0.0f, null,
                        ComposableLambdaKt.b(composer, -1027027746, DeleteAccountContent(activity, 1)),
                        composer, 12582918, 122)
                } else{
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if ((int and 11) != 2 || !composer.skipping) {
                    AppTheme.ThemeContent(false, false, ComposableLambdaKt.b(composer, -3760295, DeleteAccountContent(activity, 2)), composer, 384, 3)
                } else{
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
