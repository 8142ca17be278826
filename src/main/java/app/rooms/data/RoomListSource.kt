package app.rooms.data

/** The room lists' pieces: the no-data animation, and the content types of their rows. */
typealias RoomRepository = com.airbnb.lottie.compose.LottieCompositionResult

object RoomListSource {
    const val defaultContentType = "room"
    const val alternateContentType = "finished room"
}
