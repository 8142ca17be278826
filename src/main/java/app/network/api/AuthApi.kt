package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import retrofit2.http.GET

interface AuthApi {
    @GET("account")
    suspend fun getAccount(): Response<AuthResponseDto>
}
