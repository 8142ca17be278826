/*
 * Game rule entry; property names double as JSON keys unchanged.
 */
package com.bellenor.diamonds.data.dto.game

data class GameRuleDto(
    val rule: String,
    val status: String
)
