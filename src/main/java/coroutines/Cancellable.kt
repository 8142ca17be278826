package coroutines

/** A job that a completion handler cancels. */
typealias Cancellable = kotlinx.coroutines.Job
