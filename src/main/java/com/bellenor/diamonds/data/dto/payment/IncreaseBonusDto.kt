/*
 * Carries a diamond count as a string, not a number.
 */
package com.bellenor.diamonds.data.dto.payment

data class IncreaseBonusDto(
    val diamonds:String,
)
