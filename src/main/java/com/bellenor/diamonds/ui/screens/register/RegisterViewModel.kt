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



    private val registrationRepository: AccountStore = registrationRepository

    private val authRepository: AuthFlowProvider = authRepository

    private val statusStore = StatusStore()

    val networkMonitor = NetworkStatusMonitor(connectivityObserver)

    private val _u = MutableStateFlow(false)
    val termsAcceptedFlow: StateFlow<Boolean> = _u.asStateFlow()

    private val _phoneNumberVerified = MutableStateFlow(false)
    val phoneNumberVerifiedFlow: StateFlow<Boolean> = _phoneNumberVerified.asStateFlow()

    private val _email = MutableStateFlow("")
    val emailFlow: StateFlow<String> = _email.asStateFlow()

    private val _password = MutableStateFlow("")
    val passwordFlow: StateFlow<String> = _password.asStateFlow()

    private val _fw = MutableStateFlow(false)
    val otpSentFlow: StateFlow<Boolean> = _fw.asStateFlow()

    private val _isloading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _isloading.asStateFlow()

    private val _name = MutableStateFlow("")
    val nameFlow: StateFlow<String> = _name.asStateFlow()

    private val _otp = MutableStateFlow("")
    val codeFlow: StateFlow<String> = _otp.asStateFlow()

    val terrible = MutableStateFlow<String?>(null)

    val uiState = localSession.settings
    val dialogState get() = statusStore
    val loadingState get() = networkMonitor
    val formValidator get() = statusStore
    val errorState = MutableStateFlow<SignInCredential?>(null)
    val context get() = application
    val phoneVerifiedFlow get() = phoneNumberVerifiedFlow
    val configRepository get() = authRepository

    init {
        viewModelScope.launch {
            RegisterLaunchCoroutine(this, this@RegisterViewModel).start()
        }
    }

    override fun publish(
        message: String,
        shortDuration: Boolean,
    ) {
        return statusStore.publish(message, shortDuration)
    }

    suspend fun requestOtpCode(phonenumber: String) =
        statusStore.emitMessage(phonenumber)

    fun signInWithGoogle(
        activity: RegisterActivity, launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        setError()
        viewModelScope.launch {
            SignInLauncher(this@RegisterViewModel, activity, launcher)
        }
    }

    fun toggleWFlag() {
        _fw.update {
            !it // Toggle the boolean value
        }
    }

    fun toggleYFlag() {
        _isloading.update {
            !it // Toggle the boolean value
        }
    }

    fun setLoading(value: Boolean = true) {
        statusStore.readyState.value = value
    }

    fun toggleOFlag() {
        _u.update { !it }
    }

    fun updateLoading(isLoading: Boolean = true) = setLoading(isLoading)
    fun toggleShowDialog() = toggleOFlag()
    fun togglePasswordDialog() = toggleWFlag()
    fun toggleResetPasswordDialog() = toggleYFlag()
    fun toggleEnable(checked: Boolean) = _phoneNumberVerified.update { checked }
    fun enterOtp(value: String) = _otp.update { value }
    fun enterPassword(value: String) = _password.update { value }
    fun enterResetPassword(value: String) = _name.update { value }
    fun enterPromoCode(value: String) = _email.update { value }
    fun onClearPromoCode() = _email.update { "" }

    fun changePassword() {
        val request = ChangePasswordRequestDto(errorState.value?.id.orEmpty(), nameFlow.value, codeFlow.value)
        snackbarHelper.changePassword(request).onEach { RegisterErrorHandler(this, it) }.launchIn(viewModelScope)
    }

    fun sendOtp(email: String) {
        val dto = OtpRequestDto(email)
        registrationRepository.sendOtp(dto).onEach {
            if (it) {
                toggleWFlag()
                publish(application.getString(R.string.enter_code_sent), true)
            } else {
                publish(application.getString(R.string.error_something_went_wrong), true)
            }
        }.launchIn(viewModelScope)
    }

}
