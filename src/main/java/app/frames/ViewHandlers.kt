/*
 * Creates a Handler for a given Looper that posts asynchronous messages where the platform allows,
 * and during companion initialisation hands one built for the main looper to d. The API level
 * decides whether reflection reaches the static createAsync factory or the three-argument
 * constructor.
 */
package app.frames

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.frames.d
import app.frames.e_2
import java.lang.reflect.Constructor

abstract class ViewHandlers {
    companion object {
        val INITIAL: Int = 0

        @Volatile
        private var choreographer: Choreographer? = null

        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val createAsyncMethod = Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                )
                // createAsync is static, so the receiver passed to invoke is null.
                return createAsyncMethod.invoke(null, looper) as Handler
            } else try {
                val constructor: Constructor<Handler> = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                // The third argument, true, asks for asynchronous messages; if the constructor is
                // missing, the catch returns a handler with no async flag.
                return constructor.newInstance(looper, null, true)
            } catch (ex: NoSuchMethodException) {
                // no constructor with an async flag: fall back to a plain handler
                return Handler(looper)
            }
        }

        init {
            // failures while creating the main-thread context are swallowed
            val mainContext = runCatching {
                d(createHandler(Looper.getMainLooper()))
            }.getOrNull() as e_2?
        }
    }
}
