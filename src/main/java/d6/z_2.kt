package d6

/** The screen's coroutine scope, as the spin wheel holds it. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
