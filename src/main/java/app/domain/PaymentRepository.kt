package app.domain

import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto
import kotlinx.coroutines.flow.Flow

/** The wallet's payments and bonus rewards, as the screens read them. */
interface PaymentRepository {
    fun observeIncrease(slug: String, request: IncreaseBonusDto): Flow<*>
}
