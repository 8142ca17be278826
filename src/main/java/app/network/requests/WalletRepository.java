/*
 * Implements the payment repository with one request, raising a bonus for a slug. increaseBonus
 * only forwards to observeIncrease, which checks slug and then hands a BonusKeyIncreaseCall's
 * invoke to the shared executor, returning its Flow.
 */
package app.network.requests;

import app.domain.PaymentRepository;
import app.network.AppRepository;
import app.network.api.PaymentApi;
import com.bellenor.diamonds.data.dto.payment.IncreaseBonusDto;
import kotlinx.coroutines.flow.Flow;

public final class WalletRepository implements PaymentRepository {
    public final PaymentApi service;
    public final AppRepository executor;

    public WalletRepository(PaymentApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }

    /** The spin wheel's claim. */
    public final Flow increaseBonus(String slug, IncreaseBonusDto request) {
        return observeIncrease(slug, request);
    }

    @Override
    public final Flow observeIncrease(String slug, IncreaseBonusDto request) {
        // A null slug throws here, before any call object or Flow is made; request is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(slug, "slug");
        return executor.execute(
                continuation -> new BonusKeyIncreaseCall(this, slug, request).invoke(continuation)
        );
    }
}
