/*
 * Implements one composable lambda shape taking two arguments, a Composer and a change mask, and
 * picks its content from the kind fixed at construction. Kinds 0, 1, 2 and 5 cast the arguments to
 * a navigation scope and back stack entry and go to showScreen. Kind 3 opens three nested layout
 * nodes by hand for a diamond icon, a label, a button and a divider, kind 4 draws one pager page
 * by index, and every other kind draws RefreshIndicators.indicator. The companion holds one
 * instance for each kind from 0 to 6.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import videoads.EmptyCallback
import callbacks.EmptyCallbackB
import com.bellenor.diamonds.R
import composables.ScreenParts
import refresh.RefreshIndicators
import refresh.RefreshState
import screens.Screens

/** Экраны навигации, строка алмазов в списке, страница пейджера и индикатор обновления. */
class ScreenContent(private val kind: Int) : (Any?, Any?, Composer, Int) -> Unit {

    /**
     * Kind 0 calls ScreenParts.n and kind 2 calls ScreenParts.r, each with null and the trailing
     * numbers 0 and 1, while kind 1 calls ScreenParts.J with only the composer; any other kind,
     * including emptyScreen's kind 5, falls to the empty branch and draws nothing.
     */
    fun showScreen(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
    ) {
        when (kind) {
            0 -> ScreenParts.n(null, composer, 0, 1)
            1 -> ScreenParts.J(composer, 0)
            2 -> ScreenParts.r(null, composer, 0, 1)
            else -> {}
        }
    }

    override fun invoke(first: Any?, second: Any?, composer: Composer, changed: Int) {
        when (kind) {
            // Kind 5 shares this branch, so it needs the same AnimatedVisibilityScope and
            // NavBackStackEntry arguments; other argument types throw ClassCastException before
            // showScreen runs.
            0, 1, 2, 5 -> showScreen(first as AnimatedVisibilityScope, second as NavBackStackEntry, composer)
            3 -> {
                // The && consults composer.r() only when the masked bits equal 128: changed 128
                // gives 128 and asks composer.r(), while changed 129 keeps bit 0, gives 129, and
                // the layout below is always built.
                if (changed and 0x281 == 128 && composer.r()) {
                    composer.u()
                } else {
                    // Every modifier in this branch, the rows' and the icon's included, starts
                    // from this plain Modifier, so no node picks up another node's settings.
                    val base: Modifier = Modifier
                    val modifier = SizeKt.g(base, 1.0f)
                    // The column, the padded row and the inner row each repeat the same steps in
                    // the same order: composer.e with a key, the policy call,
                    // composer.e(-1323940314), three composer.J reads, LayoutKt.a, the Applier
                    // check, composer.q and the composer.l branch; keep any change identical
                    // across all three copies.
                    composer.e(-483455358)
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.l, composer)
                    composer.e(-1323940314)
                    // The local keys sit in variables so each nested row reads them again with
                    // composer.J rather than reusing the column's values.
                    val densityLocal = CompositionLocalsKt.e
                    val density = composer.J(densityLocal)
                    val directionLocal = CompositionLocalsKt.k
                    val direction = composer.J(directionLocal)
                    val configurationLocal = CompositionLocalsKt.o
                    val configuration = composer.J(configurationLocal)
                    val createNode = ComposeUiNode.Companion.b
                    val content = LayoutKt.a(modifier)
                    if (composer.t() !is Applier<*>) {
                        ComposablesKt.b()
                    }
                    composer.q()
                    // Exactly one of composer.I(createNode) and composer.y() runs per node, chosen
                    // by composer.l(); createNode is read once and reused for both rows.
                    if (composer.l()) {
                        composer.I(createNode)
                    } else {
                        composer.y()
                    }
                    composer.s()
                    // The column hands policy, density and direction to Updater.c one pair at a
                    // time and routes only configuration through a_2.f; the rows pass all four
                    // pairs in one androidx.compose.material.a_2.f call.
                    val setPolicy = ComposeUiNode.Companion.e
                    Updater.c(composer, policy, setPolicy)
                    val setDensity = ComposeUiNode.Companion.d
                    Updater.c(composer, density, setDensity)
                    val setDirection = ComposeUiNode.Companion.f
                    Updater.c(composer, direction, setDirection)
                    val setConfiguration = ComposeUiNode.Companion.g
                    androidx.activity.result.a_2.v(
                        0, content,
                        androidx.activity.result.a_2.f(composer, configuration, setConfiguration, composer),
                        composer, 2058660585, -1163856341
                    )

                    // PaddingKt.g takes the _16dp resource first and the _12dp resource second,
                    // the second being the value kept in verticalPadding.
                    val rowModifier = SizeKt.g(base, 1.0f)
                    val verticalPadding = PrimitiveResources_androidKt.a(R.dimen._12dp, composer)
                    val paddedRowModifier = PaddingKt.g(
                        rowModifier,
                        PrimitiveResources_androidKt.a(R.dimen._16dp, composer), verticalPadding
                    )
                    val rowArrangement = Arrangement.g
                    composer.e(693286680)
                    val rowPolicy = RowKt.a(rowArrangement, Alignment.Companion.i, composer)
                    composer.e(-1323940314)
                    val rowDensity = composer.J(densityLocal)
                    val rowDirection = composer.J(directionLocal)
                    val rowConfiguration = composer.J(configurationLocal)
                    val rowContent = LayoutKt.a(paddedRowModifier)
                    if (composer.t() !is Applier<*>) {
                        ComposablesKt.b()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.I(createNode)
                    } else {
                        composer.y()
                    }
                    androidx.activity.result.a_2.v(
                        0, rowContent,
                        androidx.compose.material.a_2.f(
                            composer, composer, rowPolicy, setPolicy, composer, rowDensity, setDensity,
                            composer, rowDirection, setDirection, composer, rowConfiguration, setConfiguration, composer
                        ),
                        composer, 2058660585, -678309503
                    )

                    val innerAlignment = Alignment.Companion.j
                    composer.e(693286680)
                    val innerPolicy = RowKt.a(Arrangement.a, innerAlignment, composer)
                    composer.e(-1323940314)
                    val innerDensity = composer.J(densityLocal)
                    val innerDirection = composer.J(directionLocal)
                    val innerConfiguration = composer.J(configurationLocal)
                    val innerContent = LayoutKt.a(base)
                    if (composer.t() !is Applier<*>) {
                        ComposablesKt.b()
                    }
                    composer.q()
                    if (composer.l()) {
                        composer.I(createNode)
                    } else {
                        composer.y()
                    }
                    androidx.activity.result.a_2.v(
                        0, innerContent,
                        androidx.compose.material.a_2.f(
                            composer, composer, innerPolicy, setPolicy, composer, innerDensity, setDensity,
                            composer, innerDirection, setDirection, composer, innerConfiguration, setConfiguration, composer
                        ),
                        composer, 2058660585, -678309503
                    )
                    // The painter comes from R.drawable.diamond with a null second argument;
                    // MaterialTheme.a(composer).r() feeds both the background color and the fourth
                    // argument.
                    IconKt.a(
                        PainterResources_androidKt.a(R.drawable.diamond, composer), null,
                        PaddingKt.f(
                            BackgroundKt.a(
                                base, Color.b(MaterialTheme.a(composer).r(), 0.2f),
                                RoundedCornerShapeKt.a
                            ),
                            PrimitiveResources_androidKt.a(R.dimen._12dp, composer)
                        ),
                        MaterialTheme.a(composer).r(), composer, 56, 0
                    )
                    SpacerKt.a(SizeKt.t(base, PrimitiveResources_androidKt.a(R.dimen._8dp, composer)), composer, 0)
                    // The count is the fixed text "100 " followed by the R.string.diamonds string,
                    // so a resource reading diamonds gives "100 diamonds"; no argument changes it.
                    val label = "100 " + StringResources_androidKt.a(R.string.diamonds, composer)
                    val weight = FontWeight.r
                    TextKt.b(
                        label, null, Color.b(MaterialTheme.a(composer).m(), 0.7f), 0L, null, weight, null, 0L, null,
                        null, 0L, 0, false, 0, null, null, composer, 196608, 0, 65498
                    )
                    // One a_2.z call follows each group: the icon, spacer and label come before
                    // this one, the button before the second, the divider before the third, three
                    // calls in all, the same as the number of nodes opened above.
                    androidx.activity.result.a_2.z(composer)
                    ButtonKt.b(
                        EmptyCallback.instance, null, false, null, null, null, null, null, null,
                        EmptyCallbackB.instance, composer, 805306374, 510
                    )
                    androidx.activity.result.a_2.z(composer)
                    DividerKt.a(0.0f, 0, 7, 0L, composer, null)
                    androidx.activity.result.a_2.z(composer)
                }
            }
            4 -> {
                // second must be a Number; toInt truncates, so 1.9 becomes 1 and selects
                // ScreenParts.s below.
                val page = (second as Number).toInt()
                var dirty = changed
                // The 0x70 bits are filled only when the caller left them zero: composer.i(page)
                // returning false adds 16 and true adds 32, so changed 0 with i false gives dirty
                // 16.
                if (dirty and 0x70 == 0) {
                    dirty = dirty or (if (!composer.i(page)) 16 else 32)
                }
                // 144 needs bits 7 and 4 set and bits 0, 6 and 9 clear: changed 128 with i false
                // gives 144 and consults composer.r(), while i true gives 160, masked 128, and the
                // page is drawn.
                if (dirty and 0x2d1 == 144 && composer.r()) {
                    composer.u()
                } else {
                    // Page 0 uses firstPage, page 1 uses ScreenParts.s, and any other index uses
                    // otherPage. Each branch has its own group key, so their state is not mixed.
                    if (page != 0) {
                        if (page != 1) {
                            composer.e(-1712367460)
                            // dirty shr 3 and 0xe shifts the page bits down for the callee: dirty
                            // 144 passes 2 and dirty 160 passes 4.
                            Screens.otherPage(page, null, composer, dirty shr 3 and 0xe, 2)
                            composer.F()
                        } else {
                            composer.e(-1712367508)
                            ScreenParts.s(page, null, composer, dirty shr 3 and 0xe, 2)
                            composer.F()
                        }
                    } else {
                        composer.e(-1712367557)
                        Screens.firstPage(page, null, composer, dirty shr 3 and 0xe, 2)
                        composer.F()
                    }
                }
            }
            else -> {
                val state = first as RefreshState
                val triggerDistance = (second as Dp).value
                var dirty: Int
                // Bits 0xe come from composer.H(state), 4 for true and 2 for false, only if the
                // caller left them zero; the 0x70 test below reads changed, which still matches
                // dirty there because this step touches only 0xe.
                if (changed and 0xe == 0) {
                    dirty = (if (composer.H(state)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (changed and 0x70 == 0) {
                    dirty = dirty or (if (!composer.g(triggerDistance)) 16 else 32)
                }
                // 146 needs bits 7, 4 and 1 with bits 0, 3, 6 and 9 clear: changed 128 with H
                // false and g false gives 146 and consults composer.r(), whereas changed 0 with H
                // true and g false gives 20, masked 16, and the indicator is drawn.
                if (dirty and 0x2db == 146 && composer.r()) {
                    composer.u()
                } else {
                    // Only the two argument slots of dirty are forwarded and bit 7 upward is
                    // dropped, so dirty 146 passes 18.
                    RefreshIndicators.indicator(
                        state, triggerDistance, null, false, false, false, 0L, 0L, null, 0.0f, false, 0.0f, composer,
                        (dirty and 0xe) or (dirty and 0x70), 0, 4092
                    )
                }
            }
        }
    }

    companion object {
        @JvmField val firstScreen = ScreenContent(0)
        @JvmField val secondScreen = ScreenContent(1)
        @JvmField val thirdScreen = ScreenContent(2)
        @JvmField val diamondItem = ScreenContent(3)
        @JvmField val pagerPage = ScreenContent(4)
        @JvmField val emptyScreen = ScreenContent(5)
        @JvmField val refreshIndicator = ScreenContent(6)
    }
}
