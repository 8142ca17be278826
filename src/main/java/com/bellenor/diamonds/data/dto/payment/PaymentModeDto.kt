/*
 * Describes one payment mode with name, picture and status; withEmail maps the with_email key.
 */
package com.bellenor.diamonds.data.dto.payment

import com.google.gson.annotations.SerializedName

data class PaymentModeDto(
    val id: Int?,
    val name: String?,
    val picture: String?,
    val status: String?,
    @SerializedName("with_email")
    val withEmail: Int?,
)
