/*
 * Three MutableStateFlows hold the server settings, the signed-in account and the token. Each
 * setter only replaces one value, so collectors see the newest value, and passing null clears it.
 */
package session

import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.setting.SettingDto
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in account and the server settings, held in memory for the app's lifetime.
 */
class LocalSession {
    val settings = MutableStateFlow<SettingDto?>(null)
    val user = MutableStateFlow<AuthResponseDto?>(null)
    val token = MutableStateFlow<String?>(null)

    fun save(settingDto: SettingDto?) {
        settings.value = settingDto
    }

    fun saveAuth(authResponseDto: AuthResponseDto?) {
        user.value = authResponseDto
    }

    fun setToken(value: String?) {
        token.value = value
    }

    /**
     * update and the second save overload both only replace the user, exactly as saveAuth does.
     */
    fun update(authResponseDto: AuthResponseDto?) = saveAuth(authResponseDto)

    fun save(authResponseDto: AuthResponseDto?) = saveAuth(authResponseDto)


}
