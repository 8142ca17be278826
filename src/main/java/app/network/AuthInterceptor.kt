/*
 * Adds JSON Content-Type and Accept headers to each request, plus a Bearer Authorization header
 * when the stored TOKEN value is non-blank, then forwards the request down the chain.
 */
package app.network

import app.network.requests.PreferencesStore
import app.network.state.LocalPreference
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenStore: LocalPreference
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")

        // Reads the token synchronously on the calling thread, because intercept is not a suspend
        // function.
        runBlocking {
            val profilebLine = tokenStore as PreferencesStore
            val token = profilebLine.getStringValue("TOKEN")

            // Add the Authorization header only if the token is not null or blank
            if (!token.isNullOrBlank()) {
                requestBuilder.addHeader("Authorization", "Bearer $token")
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
