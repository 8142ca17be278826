package app.network

/**
 * What a repository call reports: loading first, then the response or an error message.
 */
sealed interface NetworkState<out T> {
    companion object {
        val LoadingState = app.network.LoadingState

        fun SuccessState(response: Any?) = app.network.SuccessState(response)

        fun ErrorMessage(message: String) = app.network.ErrorMessage(message)
    }
}

typealias ResultState = NetworkState<*>

data object LoadingState : NetworkState<Nothing>

data class SuccessState(val response: Any?) : NetworkState<Nothing> {
    /** Some handlers read the response as data. */
    val data: Any? get() = response
}

data class ErrorMessage(val message: String) : NetworkState<Nothing>
