package app.di

import android.app.Application
import modules.AppModule

/**
 * The application's base: it creates the app's singleton component before the application's own
 * start-up runs.
 */
abstract class ComponentApplication : Application() {
    lateinit var singletonComponent: SingletonComponent

    override fun onCreate() {
        singletonComponent = SingletonComponent(AppModule(this))
        super.onCreate()
    }
}
