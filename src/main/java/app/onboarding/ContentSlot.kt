/*
 * Holds the arguments for one of two composables and replays them in render. The private mode
 * field records which one: the constructor taking a List and PagerState sets mode 0 for
 * ButtonIcons2, and the one taking SlotContent and SlotData sets mode 1 for IconButtonIcon. Fields
 * are typed Any or Function so both argument shapes fit in one class, and render casts them back.
 * Since the primary constructor is private, mode and field types always match, so those casts
 * hold.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.SlotContent
import androidx.compose.foundation.pager.PagerState
import state.SlotData
import state.SlotListener

class ContentSlot private constructor(
    val mode: Int,
    val modifier: Modifier,
    val content: Any,
    val data: Any,
    val onClick: () -> Unit,
    val onChange: Any,
    val onSubmit: Function<*>,
    val flags: Int,
    val extraFlags: Int
) {

    /**
     * Mode 0 shape; content, data and callbacks are later passed to ButtonIcons2 in this order.
     */
    constructor(
        modifier: Modifier,
        content: List<*>,
        data: PagerState,
        onClick: () -> Unit,
        onChange: () -> Unit,
        onSubmit: () -> Unit,
        flags: Int,
        extraFlags: Int
    ) : this(0, modifier, content, data, onClick, onChange, onSubmit, flags, extraFlags)

    /**
     * Mode 1 shape; onChange comes before onClick here, and render passes them in that same order
     * to IconButtonIcon.
     */
    constructor(
        modifier: Modifier,
        content: SlotContent,
        data: SlotData,
        onChange: SlotListener,
        onClick: () -> Unit,
        onSubmit: Function4<*, *, *, *, *>,
        flags: Int,
        extraFlags: Int
    ) : this(1, modifier, content, data, onClick, onChange, onSubmit, flags, extraFlags)

    // Re-runs the composable this slot was created for, with its stored arguments.
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() {
        // Any mode other than 0 takes the IconButtonIcon branch, which only the mode 1 constructor
        // produces.
        when (mode) {
            0 -> ButtonIcons2(
                modifier,
                content as List<*>,
                data as PagerState,
                onClick,
                onChange as () -> Unit,
                onSubmit as () -> Unit
            )
            else -> IconButtonIcon(
                modifier,
                content as SlotContent,
                data as SlotData,
                onChange as SlotListener,
                onClick,
                onSubmit as Function4<*, *, *, *, *>
            )
        }
    }
}
