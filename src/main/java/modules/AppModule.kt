package modules

import android.content.Context

/** The application context that the singleton bindings are built from. */
class AppModule(val context: Context)
