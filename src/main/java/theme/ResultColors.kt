package theme

import androidx.compose.ui.graphics.Color

/** The colour of a completed room's winner text, packed as Color.value is, for a Ref.LongRef. */
val WinnerColor: Long = Color(0xFF2E7D32).value.toLong()

/** A transaction's status colours: grey while pending, green once done. */
val Status_Gray = Color(0xFF9E9E9E)
val Status_Green = Color(0xFF2E7D32)
