/*
 * Holds the registration form as private MutableStateFlows exposed read-only, with a StatusStore
 * for messages and loading and a NetworkStatusMonitor for connectivity. Construction starts
 * RegisterLaunchCoroutine in viewModelScope. sendOtp asks the account store for a code and, on
 * success, flips the password dialog. changePassword builds its request from signInCredential, the
 * new password and the entered code, so those have to be filled in first. dialogState and
 * formValidator both return the same statusStore.
 */
package com.bellenor.diamonds.ui.screens.register

import android.app.Application
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.requests.OneTapSignInHelper
import com.google.android.gms.auth.api.identity.SignInCredential
import com.bellenor.diamonds.R
import com.bellenor.diamonds.data.dto.auth.OtpRequestDto
import ads.MessageSink
import ads.NetworkStatusMonitor
import ads.StatusStore
import connectivity.ConnectivityObserver
import session.LocalSession
import helper.UrlLauncher
import app.network.requests.AccountRepository
import app.domain.AccountStore
import app.network.requests.AuthFlowProvider
import app.network.state.LocalPreference
import extensions.setError
import notification.MessagingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.register.RegisterLaunchCoroutine
import app.register.RegisterErrorHandler
import auth.SignUpHandler
import com.bellenor.diamonds.data.dto.auth.ChangePasswordRequestDto
import app.register.SignInLauncher

class RegisterViewModel(
    val sendOtpUseCase: OneTapSignInHelper,
    val urlLauncherHelper: UrlLauncher,
    connectivityObserver: ConnectivityObserver,
    val snackbarHelper: SignUpHandler,
    registrationRepository: AccountRepository,
    val localPreference: LocalPreference,
    val localSession: LocalSession,
    authRepository: AuthFlowProvider,
    val fcmManager: MessagingRepository,
    private val application: Application
) :
    ViewModel(), MessageSink {



    /**
     * The parameter arrives as AccountRepository but is kept under the AccountStore type, and
     * sendOtp calls through that type.
     */
    private val registrationRepository: AccountStore = registrationRepository

    private val authRepository: AuthFlowProvider = authRepository

    private val statusStore = StatusStore()

    val networkMonitor = NetworkStatusMonitor(connectivityObserver)

    private val _termsDialog = MutableStateFlow(false)
    val termsDialogFlow: StateFlow<Boolean> = _termsDialog.asStateFlow()

    private val _termsAgreed = MutableStateFlow(false)
    val termsAgreedFlow: StateFlow<Boolean> = _termsAgreed.asStateFlow()

    private val _promoCode = MutableStateFlow("")
    val promoCodeFlow: StateFlow<String> = _promoCode.asStateFlow()

    private val _password = MutableStateFlow("")
    val passwordFlow: StateFlow<String> = _password.asStateFlow()

    private val _passwordDialog = MutableStateFlow(false)
    val passwordDialogFlow: StateFlow<Boolean> = _passwordDialog.asStateFlow()

    private val _resetPasswordDialog = MutableStateFlow(false)
    val resetPasswordDialogFlow: StateFlow<Boolean> = _resetPasswordDialog.asStateFlow()

    private val _newPassword = MutableStateFlow("")
    val newPasswordFlow: StateFlow<String> = _newPassword.asStateFlow()

    private val _otp = MutableStateFlow("")
    val codeFlow: StateFlow<String> = _otp.asStateFlow()

    /**
     * Public and mutable, unlike the other form fields, so callers set it directly; null means
     * there is no message.
     */
    val formError = MutableStateFlow<String?>(null)

    val uiState = localSession.settings
    val dialogState get() = statusStore
    val loadingState get() = networkMonitor
    val formValidator get() = statusStore
    /**
     * Stays null until something stores a credential, and changePassword reads its id from here.
     */
    val signInCredential = MutableStateFlow<SignInCredential?>(null)
    val context get() = application
    val configRepository get() = authRepository

    /**
     * Runs once per instance, and the launched coroutine is cancelled when viewModelScope is
     * cleared.
     */
    init {
        viewModelScope.launch {
            RegisterLaunchCoroutine(this, this@RegisterViewModel).start()
        }
    }

    override fun publish(
        message: String,
        shortDuration: Boolean,
    ) {
        // Forwards to statusStore, the same object that emitMessage, setLoading and dialogState
        // use.
        return statusStore.publish(message, shortDuration)
    }

    suspend fun emitMessage(message: String) =
        statusStore.emitMessage(message)

    fun signInWithGoogle(
        activity: RegisterActivity, launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        // setError runs synchronously, before the launch below starts the sign-in work.
        setError()
        viewModelScope.launch {
            // The launcher comes from the caller; RegisterActivity registers two launchers that it
            // can pass here.
            SignInLauncher(this@RegisterViewModel, activity, launcher)
        }
    }

    fun togglePasswordDialog() {
        _passwordDialog.update {
            !it // Toggle the boolean value
        }
    }

    fun toggleResetPasswordDialog() {
        _resetPasswordDialog.update {
            !it // Toggle the boolean value
        }
    }

    /**
     * Writes straight to statusStore.readyState; with no argument it sets true, and updateLoading
     * is only another name for this.
     */
    fun setLoading(value: Boolean = true) {
        statusStore.readyState.value = value
    }

    fun toggleTermsDialog() {
        _termsDialog.update { !it }
    }

    fun updateLoading(isLoading: Boolean = true) = setLoading(isLoading)
    /**
     * The update lambda ignores the old value, so each of these setters simply overwrites the
     * field with the argument.
     */
    fun setTermsAgreed(checked: Boolean) = _termsAgreed.update { checked }
    fun enterOtp(value: String) = _otp.update { value }
    fun enterPassword(value: String) = _password.update { value }
    fun enterResetPassword(value: String) = _newPassword.update { value }
    fun enterPromoCode(value: String) = _promoCode.update { value }
    /**
     * Resets the code to the same empty value the flow starts with.
     */
    fun onClearPromoCode() = _promoCode.update { "" }

    fun changePassword() {
        // With no credential held, orEmpty supplies the id; the password and code are whatever the
        // dialogs last entered.
        val request = ChangePasswordRequestDto(signInCredential.value?.id.orEmpty(), newPasswordFlow.value, codeFlow.value)
        // Each value emitted by the change-password flow goes to RegisterErrorHandler, and
        // collection ends when viewModelScope is cancelled.
        snackbarHelper.changePassword(request).onEach { RegisterErrorHandler(this, it) }.launchIn(viewModelScope)
    }

    fun sendOtp(email: String) {
        val dto = OtpRequestDto(email)
        registrationRepository.sendOtp(dto).onEach {
            // Success toggles the dialog instead of opening it: if it is closed, the first success
            // opens it, but a second success in a row closes it again.
            if (it) {
                togglePasswordDialog()
                publish(application.getString(R.string.enter_code_sent), true)
            } else {
                publish(application.getString(R.string.error_something_went_wrong), true)
            }
        }.launchIn(viewModelScope)
    }

}
