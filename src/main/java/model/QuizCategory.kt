package model

import androidx.compose.ui.graphics.vector.ImageVector

/** One kind of account data the data-access screen lists: its name, what it is, and its icon. */
data class QuizCategory(val title: String, val description: String, val icon: ImageVector)
