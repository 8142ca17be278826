/*
 * Carries three nullable strings named completed, live and upcoming, none of which has to be
 * present.
 */
package com.bellenor.diamonds.data.dto.game

data class GameTypeDto(
    val completed: String?,
    val live: String?,
    val upcoming: String?
)
