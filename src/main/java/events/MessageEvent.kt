package events

/** A one-off message for the screen's snackbar. */
data class MessageEvent(val message: String)
