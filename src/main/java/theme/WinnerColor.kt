package theme

import androidx.compose.ui.graphics.Color

/** The colour of a completed room's winner text, packed as Color.value is, for a Ref.LongRef. */
val WinnerColor: Long = Color(0xFF2E7D32).value.toLong()
