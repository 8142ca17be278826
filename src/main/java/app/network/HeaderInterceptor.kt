package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Asks the quiz-question server for JSON; that server takes no authorization. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("Accept", "application/json").build())
}
