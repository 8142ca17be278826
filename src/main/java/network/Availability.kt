package network

/** The state of the device's default network. */
enum class Availability { AVAILABLE, UNAVAILABLE, LOSING, LOST }
