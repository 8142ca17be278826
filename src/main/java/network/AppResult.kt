package network

/** The quiz-result handlers' name for a call's result state. */
typealias AppResult<T> = app.network.NetworkState<T>
