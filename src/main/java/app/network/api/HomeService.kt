/*
 * Reads the settings with a single GET that takes no parameters.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.setting.SettingDto
import retrofit2.http.GET

interface HomeService {
    @GET("settings")
    suspend fun getSettings(): Response<SettingDto>
}
