/*
 * Exposes debugLevel fixed at 0. The init block, run on first use of the object, builds a stack
 * trace element from the current frame and resolves two class names, using literal fallbacks when
 * the lookup throws.
 */
package coroutines

internal object CoroutineDebugUtils {
    @JvmField
    val debugLevel: Int = 0

    init {
        val element = Exception().stackTrace[0]
        StackTraceElement(
            "_COROUTINE." + composables.ScreenParts::class.java.simpleName,
            "_",
            element.fileName,
            element.lineNumber,
        )
        val baseContinuationClassName = runCatching {
            Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
        }.getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryClassName = runCatching {
            CoroutineDebugUtils::class.java.canonicalName
        }.getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}
