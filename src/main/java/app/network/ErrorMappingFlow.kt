package app.network

import app.network.requests.PreferencesStore
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Always emits LoadingState first, then exactly one SuccessState or ErrorMessage.
 */
suspend fun<T> FlowCollector<NetworkState<T>>.ErrorMappingFlow(block: suspend () -> T, authRepository: AppRepository) {
    val defaultErrorMessage = "An unexpected error occurred..."

    emit(NetworkState.LoadingState) // Initially emit loading state
    try {
        // Call the API
        val networkCall = block()
        emit(NetworkState.SuccessState(networkCall))
    } catch (exception: HttpException) {
        // Handle HTTP error responses
        val errorBody = exception.response()
            ?.errorBody()
            ?.charStream()
            ?.readText()
        val errorMessage = if (errorBody != null) {
            // A non-JSON error body or one with no "message" key gives the default message.
            runCatching { JSONObject(errorBody).getString("message") }.getOrNull()
        } else {
            defaultErrorMessage
        }
        emit(NetworkState.ErrorMessage(errorMessage ?: defaultErrorMessage))
        // A 401 response clears the saved token and resets the session after the error is emitted.
        if (exception.code() == 401) {
            // Clear the stored token and reset the session state
            val profileLineRepository = authRepository.tokenStore as PreferencesStore
            profileLineRepository.saveToken("")
            authRepository.sessionState.update(null)
        }
    } catch (e: SocketTimeoutException) {
        // Handle socket timeouts explicitly
        emit(NetworkState.ErrorMessage("Poor internet connection..."))
    } catch (e: IOException) {
        // Handle general IO exceptions such as network connectivity issues
        emit(NetworkState.ErrorMessage("Poor internet connection..."))
    } catch (e: Exception) {
        // Catch all other exceptions
        emit(NetworkState.ErrorMessage(e.message ?: defaultErrorMessage))
    }
}
