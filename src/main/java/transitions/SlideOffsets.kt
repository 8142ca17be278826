package transitions

/** Where a sliding screen starts or ends: a full width to the start side or to the end side. */
object SlideOffsets {
    val enterStart: (Int) -> Int = { -it }
    val enterEnd: (Int) -> Int = { it }
    val exitStart: (Int) -> Int = { -it }
    val exitEnd: (Int) -> Int = { it }
}
