package app.network

/**
 * What a repository call reports: loading first, then the response or an error message.
 */
sealed interface NetworkState<out T> {
    data object LoadingState : NetworkState<Nothing>

    data class SuccessState(val response: Any?) : NetworkState<Nothing>

    data class ErrorMessage(val message: String) : NetworkState<Nothing>
}

typealias ResultState = NetworkState<*>
typealias LoadingState = NetworkState.LoadingState
typealias SuccessState = NetworkState.SuccessState
typealias ErrorMessage = NetworkState.ErrorMessage
