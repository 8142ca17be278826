package app.domain

import app.network.LoadingState
import app.network.NetworkState
import app.network.SuccessState
import com.bellenor.diamonds.data.dto.auth.OtpRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/** The signed-in account, as the screens read it. */
interface AccountStore {
    fun observeProfile(): Flow<NetworkState<*>>

    fun requestOtp(request: OtpRequestDto): Flow<NetworkState<*>>

    /** The account again, after the wallet changed. */
    fun fetch(): Flow<NetworkState<*>> = observeProfile()

    fun fetchAuth(): Flow<NetworkState<*>> = observeProfile()

    fun observe(): Flow<NetworkState<*>> = observeProfile()

    /** True once the server has sent the code, false when it refuses. */
    fun sendOtp(request: OtpRequestDto): Flow<Boolean> =
        requestOtp(request).filter { it != LoadingState }.map { it is SuccessState }
}
