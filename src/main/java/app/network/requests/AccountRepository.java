/*
 * Implements the account store by wrapping each account request (profile fetch, OTP request,
 * account deletion) in a call object that holds this repository and any request DTO, then passing
 * that object's invoke to the shared executor. Each method returns the Flow from executor.execute
 * unchanged.
 */
package app.network.requests;

import app.domain.AccountStore;
import app.network.AppRepository;
import app.network.api.AuthApi;
import com.bellenor.diamonds.data.dto.auth.DeleteAccountDto;
import com.bellenor.diamonds.data.dto.auth.OtpRequestDto;
import kotlinx.coroutines.flow.Flow;

public final class AccountRepository implements AccountStore {
    public final AuthApi service;
    public final AppRepository executor;

    public AccountRepository(AuthApi service, AppRepository executor) {
        this.service = service;
        this.executor = executor;
    }

    @Override
    public final Flow observeProfile() {
        // A new AccountFetchCall is built each time the executor runs this lambda, so runs share
        // no call state.
        return executor.execute(
                continuation -> new AccountFetchCall(this).invoke(continuation)
        );
    }

    @Override
    public final Flow requestOtp(OtpRequestDto request) {
        return executor.execute(continuation -> new OtpRequestCall(this, request).invoke(continuation));
    }

    /** The runner of this repository's calls, as the logout reads it. */
    public final AppRepository getRequestHandler() {
        return executor;
    }

    public final Flow deleteAccount(DeleteAccountDto request) {
        return executor.execute(continuation -> new DeleteAccountCall(this, request).invoke(continuation));
    }
}
