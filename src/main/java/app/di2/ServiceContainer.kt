/*
 * Builds a fixed graph of value providers from an Android context, and on close releases a session
 * held by one of them. The init block wires them in dependency order: the context holder first,
 * then the repository and use-case providers, then one UseCaseFactory shared by the view-model
 * wiring, and last the view-model provider, which takes all earlier providers. The data-store
 * provider is set in its declaration, so it already exists when init runs.
 */
package app.di2

import android.content.Context
import app.async.ComposeDimens
import app.common.CoroutineUtils
import app.di2.ProviderHolder
import app.domain.RepositoryFactory
import app.domain.UseCaseFactory
import app.factory.Factory
import app.factory.SupplierFactory
import app.icons.ButtonIcons2
import app.inject.ContextHolder
import app.inject.ProviderFactory
import app.provision.ValueProvider
import app.session.Session
import app.session.SessionHolder
import app.viewmodel.ViewModelFactory
import java.io.Closeable

class ServiceContainer(context: Context?) : Closeable {
    /**
     * Property initializers and init blocks run in textual order, so this value is ready before
     * the view-model provider below receives it.
     */
    var dataStoreProvider: ValueProvider<Any> = ProviderFactory.provider(CoroutineUtils.defaultDispatcher)

    var contextHolder: ContextHolder

    var repositoryProvider: ValueProvider<Any>

    var useCaseProvider: ValueProvider<Any>

    var viewModelProvider: ValueProvider<Any>

    init {
        // A null context fails here, before any holder or provider is created.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        contextHolder = ContextHolder(context)

        repositoryProvider = ProviderFactory.provider(
            SupplierFactory(contextHolder,
                Factory(contextHolder, ProviderHolder.instance, ComposeDimens.instance, 0)
            )
        )

        useCaseProvider =
            ProviderFactory.provider(
                ServiceFactory(
                    ProviderHolder.instance,
                    ComposeDimens.instance,
                    CoroutineUtils.instance,
                    Factory(contextHolder, composables.ScreenParts.c_3, ButtonIcons2.instance, 1),
                    RepositoryFactory(contextHolder, 1),
                    2
                )
            )

        // One instance shared by the three factories below
        val useCaseFactory = UseCaseFactory(
            contextHolder,
            useCaseProvider,
            RepositoryFactory(ProviderHolder.instance, 0),
            ComposeDimens.instance,
            0
        )

        // Built last because its nested factories read dataStoreProvider, repositoryProvider,
        // useCaseProvider and the shared useCaseFactory, all assigned above.
        viewModelProvider =
            ProviderFactory.provider(
                ServiceFactory(
                    ProviderHolder.instance,
                    ComposeDimens.instance,
                    ServiceFactory(
                        dataStoreProvider,
                        repositoryProvider,
                        useCaseFactory,
                        useCaseProvider,
                        useCaseProvider,
                        1
                    ),
                    ViewModelFactory(
                        contextHolder,
                        repositoryProvider,
                        useCaseProvider,
                        useCaseFactory,
                        dataStoreProvider,
                        useCaseProvider,
                        useCaseProvider
                    ),
                    UseCaseFactory(
                        dataStoreProvider,
                        useCaseProvider,
                        useCaseFactory,
                        useCaseProvider,
                        1
                    ),
                    0
                )
            )
    }

    /**
     * Requires the use-case provider's value to be both a SessionHolder and a Session; any other
     * value makes the cast throw ClassCastException.
     */
    fun releaseResources() {
        ((useCaseProvider.get() as SessionHolder) as Session).close()
    }

    /**
     * Delegating here lets Kotlin's use block, or any caller holding a Closeable, close the
     * session.
     */
    override fun close() {
        releaseResources()
    }
}
