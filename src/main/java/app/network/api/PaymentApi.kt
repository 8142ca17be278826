/*
 * Handles the wallet's money. Bonus increases, withdrawals and conversions post a request body and
 * answer with the account DTO, while transactions, payment modes and the leaderboard are fetched
 * with GETs.
 */
package app.network.api

import com.bellenor.diamonds.data.dto.Response
import com.bellenor.diamonds.data.dto.auth.AuthResponseDto
import com.bellenor.diamonds.data.dto.payment.DefaultPaymentModeDto
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import com.bellenor.diamonds.data.dto.payment.PaymentModeDto
import com.bellenor.diamonds.data.dto.payment.TransactionDto
import com.bellenor.diamonds.data.dto.payment.WithdrawRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApi {
    /**
     * The slug fills the {slug} path segment; the body is the same DTO that increaseBonus and
     * convertToBonus send.
     */
    @POST("bonus/{slug}")
    suspend fun increaseBonusWithKey(@Path("slug") slug: String, @Body request: IncreaseBonusDto): Response<AuthResponseDto>

    /**
     * Paged by a page query parameter, like the category and room lists.
     */
    @GET("transactions")
    suspend fun getTransactions(@Query("page") page: Int): Response<List<TransactionDto>>

    @GET("payment-modes/default")
    suspend fun getDefaultPaymentModes(): Response<List<DefaultPaymentModeDto>>

    /** The payment modes a withdrawal can go to. */
    @GET("payment-modes")
    suspend fun getPaymentModes(): Response<List<PaymentModeDto>>

    /**
     * Answers with the account DTO, like the bonus and convert calls.
     */
    @POST("withdraw")
    suspend fun requestWithdraw(@Body request: WithdrawRequestDto): Response<AuthResponseDto>

    /** Converts winnings to bonus. */
    @POST("convert")
    suspend fun convertToBonus(@Body request: IncreaseBonusDto): Response<AuthResponseDto>

    /**
     * Takes no slug; IncreaseBonusCall sends through this one.
     */
    @POST("bonus")
    suspend fun increaseBonus(@Body request: IncreaseBonusDto): Response<AuthResponseDto>

    /** The leaderboard. */
    @GET("leaderboard")
    suspend fun getLeaderBoard(): Response<List<AuthResponseDto>>
}
