package app.ui.marker

import androidx.compose.ui.unit.Dp

/** The wheel's size, and the gaps around its pointer and centre. */
class WheelDimensions(val width: Dp, val small: Dp, val micro: Dp)
