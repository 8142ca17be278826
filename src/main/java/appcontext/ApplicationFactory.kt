package appcontext

import android.app.Application
import modules.AppModule

/** The Application that the singleton bindings were built from. */
object ApplicationFactory {
    @JvmStatic
    fun provide(module: AppModule): Application = module.context as Application
}
