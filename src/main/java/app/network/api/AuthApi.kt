/*
 * Declares the account endpoints as Retrofit suspend functions; each path resolves against the
 * client's base URL, and each answer comes in the shared Response wrapper.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthRequestDto
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.auth.ChangePasswordRequestDto
import com.bellenor.diamonds.data.dto.auth.DeleteAccountDto
import com.bellenor.diamonds.data.dto.auth.OtpRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthApi {
    @GET("account")
    suspend fun getAccount(): Response<AuthResponseDto>

    /**
     * Register answers the same account DTO that getAccount does.
     */
    @POST("register")
    suspend fun register(@Body request: AuthRequestDto): Response<AuthResponseDto>

    /**
     * Its payload is typed Any?, as are those of changePassword, deleteAccount and logout.
     */
    @POST("otp")
    suspend fun requestOtp(@Body request: OtpRequestDto): Response<Any?>

    @POST("password")
    suspend fun changePassword(@Body request: ChangePasswordRequestDto): Response<Any?>

    @POST("account/delete")
    suspend fun deleteAccount(@Body request: DeleteAccountDto): Response<Any?>

    /** Ends the session on the server (the app's logout). */
    @POST("logout")
    suspend fun logout(): Response<Any?>
}
