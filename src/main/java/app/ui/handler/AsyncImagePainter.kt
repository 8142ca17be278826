/*
 * Loads an image through Coil's ImageLoader while the painter is remembered by Compose and draws
 * whichever painter the latest load state yields. onRemembered opens a main-thread scope that
 * re-runs the request each time the request snapshot state changes; each result goes through
 * updateState, which applies transform, may wrap the result in a CrossfadePainter, and publishes
 * the painter so onDraw redraws. onForgotten and onAbandoned cancel that scope. Remember callbacks
 * are forwarded to child painters that are RememberObservers.
 */
package app.ui.handler

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.transition.CrossfadeTransition
import drawing.FallbackPainter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import transition.EmptyTransitionTarget

/**
 * A [Painter] that represents an image as it's being loaded.
 */
class AsyncImagePainter internal constructor(
    request: ImageRequest,
    imageLoader: ImageLoader,
) : Painter(), RememberObserver {

    /**
     * Non-null only between onRemembered and onForgotten or onAbandoned; it also serves as the "is
     * remembered" flag checked in onRemembered and updateState.
     */
    private var rememberScope: CoroutineScope? = null
    /**
     * Plain copy of the drawn painter, used only to forward remember callbacks; _painter is the
     * snapshot-backed copy that triggers redraws.
     */
    private var painter: Painter? = null
    internal var onPainterChanged: ((State) -> Unit)? = null

    /** When set, only the placeholder is shown and no request is started. */
    internal var previousSuccess = false

    /** The size of the last draw. */
    private val sizeObserver = MutableStateFlow(Size.Zero)

    /** The current painter being drawn. */
    private var _painter by mutableStateOf<Painter?>(null)

    /**
     * Held as snapshot state so that changes through applyAlpha and applyColorFilter invalidate
     * onDraw.
     */
    private val alpha = mutableStateOf(DefaultAlpha)
    private val colorFilter = mutableStateOf<ColorFilter?>(null)

    /**
     * Last transformed state; updateState reads it as the previous state when choosing a crossfade
     * start.
     */
    private var _state: State = State.Empty

    /** The current transformation used to transform from one state to the next. */
    var transform: (State) -> State = PainterDefaults.DefaultTransform

    /** How to size the content in its bounds. */
    var contentScale: ContentScale = ContentScale.Fit

    /** Used to tell Android what filtering to use when scaling the bitmap. */
    internal var filterQuality = FilterQuality.Low

    /** The current [State]. */
    var state: State by mutableStateOf(State.Empty)
        private set

    /** The request used to execute the current image load. */
    var request by mutableStateOf(request)

    /** The [ImageLoader] used to execute the current image load. */
    var imageLoader by mutableStateOf(imageLoader)

    override fun onAbandoned() {
        rememberScope?.cancel()
        rememberScope = null
        (painter as? RememberObserver)?.onAbandoned()
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
        (painter as? RememberObserver)?.onForgotten()
    }

    /**
     * Returning true tells Compose this painter applies alpha itself in onDraw.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha.value = alpha
        return true
    }

    override fun onRemembered() {
        // A repeated call would otherwise start a second scope and a duplicate collector.
        if (rememberScope != null) return

        // SupervisorJob keeps the scope alive if one load fails; Main.immediate runs updateState
        // on the main thread without re-dispatching.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        rememberScope = scope

        (painter as? RememberObserver)?.onRemembered()

        // The request is rebuilt with the loader defaults so that a default placeholder is
        // applied; nothing is launched, so the state stays Loading.
        if (previousSuccess) {
            // Show the placeholder synchronously without executing the request.
            val request = request.newBuilder().defaults(imageLoader.defaults).build()
            updateState(State.Loading(request.placeholder?.let { toPainter(it) }))
            return
        }

        // snapshotFlow emits the current request at once; collectLatest cancels a load still in
        // flight when the request changes.
        scope.launch {
            snapshotFlow { request }.collectLatest { request ->
                updateState(
                    when (val result = imageLoader.execute(request)) {
                        is SuccessResult -> State.Success(toPainter(result.drawable), result)
                        is ErrorResult -> State.Error(result.drawable?.let { toPainter(it) }, result)
                    }
                )
            }
        }
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter.value = colorFilter
        return true
    }

    /**
     * Unspecified until a painter exists, so layout does not size to a missing image.
     */
    override val intrinsicSize: Size
        get() = _painter?.intrinsicSize ?: Size.Unspecified

    /**
     * Records the draw size, then draws the current painter over the whole area with the stored
     * alpha and filter; it draws nothing while no painter is set.
     */
    override fun DrawScope.onDraw() {
        sizeObserver.value = size
        _painter?.let { current ->
            with(current) {
                draw(
                    this@onDraw.size,
                    this@AsyncImagePainter.alpha.value,
                    this@AsyncImagePainter.colorFilter.value,
                )
            }
        }
    }

    /** Wrap the [drawable] in a [Painter]. */
    fun toPainter(drawable: Drawable): Painter {
        // filterQuality is read at conversion, so later changes do not affect painters already
        // built; mutate() keeps other drawables from the same resource unaffected.
        return when (drawable) {
            is BitmapDrawable -> BitmapPainter(
                drawable.bitmap.asImageBitmap(),
                filterQuality = filterQuality,
            )
            is ColorDrawable -> ColorPainter(Color(drawable.color))
            else -> FallbackPainter(drawable.mutate())
        }
    }

    fun updateState(input: State) {
        val previous = _state
        val current = transform(input)
        _state = current
        state = current

        // Only Success and Error carry a request result, so only they can start a transition.
        val result = when (current) {
            is State.Success -> current.result
            is State.Error -> current.result
            else -> null
        }
        var newPainter: Painter? = null
        if (result != null) {
            // Only a crossfade is drawn here; any other transition shows the new painter directly.
            val transition = result.request.transitionFactory.create(EmptyTransitionTarget, result)
            if (transition is CrossfadeTransition) {
                // The fade starts from the previous painter only when that state was Loading,
                // otherwise from nothing. The fifth argument is false only for a success whose
                // placeholder was cached; an error always passes true.
                newPainter = CrossfadePainter(
                    previous.painter.takeIf { previous is State.Loading },
                    current.painter,
                    contentScale,
                    transition.durationMillis,
                    result !is SuccessResult || !result.isPlaceholderCached,
                    transition.preferExactIntrinsicSize,
                )
            }
        }
        val currentPainter = newPainter ?: current.painter
        painter = currentPainter
        _painter = currentPainter

        // Callbacks move only when remembered and the painter identity changed, so a painter kept
        // across states is not forgotten.
        if (rememberScope != null && previous.painter !== current.painter) {
            (previous.painter as? RememberObserver)?.onForgotten()
            (current.painter as? RememberObserver)?.onRemembered()
        }

        // Listeners receive the transformed state after the new painter is in place.
        onPainterChanged?.invoke(current)
    }
}
