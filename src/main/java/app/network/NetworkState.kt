package app.network

/**
 * What a repository call reports: loading first, then the response or an error message.
 */
sealed interface NetworkState<out T> : ResultState {
    companion object {
        val LoadingState = app.network.LoadingState

        fun SuccessState(response: Any?) = app.network.SuccessState(response)

        fun ErrorMessage(message: String) = app.network.ErrorMessage(message)
    }
}

/** Any state, whatever its data type; its nested names are the states' own. */
sealed interface ResultState {
    typealias LoadingState = app.network.LoadingState
    typealias SuccessState = app.network.SuccessState
    typealias ErrorMessage = app.network.ErrorMessage
}

data object LoadingState : NetworkState<Nothing>

data class SuccessState(val response: Any?) : NetworkState<Nothing> {
    /** Some handlers read the response as data. */
    val data: Any? get() = response
}

data class ErrorMessage(val message: String) : NetworkState<Nothing>
