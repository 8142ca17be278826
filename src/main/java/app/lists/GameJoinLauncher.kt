/*
 * Turns a click into one of two actions chosen by type. Types 0 to 2 open GameJoinActivity with
 * the room id and a page code as extras. Any other type launches PageSaveCoroutine on a coroutine
 * scope, with a pager state and the same code. The untyped fields are cast only when invoke runs,
 * so a type that does not match the arguments fails there with a ClassCastException.
 */
package app.lists

import android.content.Context
import android.content.Intent
import com.bellenor.diamonds.data.dto.game.GameRoomDto
import com.bellenor.diamonds.ui.screens.game_join.GameJoinActivity
import com.safedk.android.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.tabs.PageSaveCoroutine
import androidx.compose.foundation.pager.PagerState

class GameJoinLauncher(
    private val param: Any,
    private val targetValue: Any,
    private val targetState: Int,
    private val type: Int
) : Function0<Unit> {
    /** A room card's button: opens the room's join screen on page [wide]. */
    constructor(context: Context, room: GameRoomDto, wide: Int, action: Int) : this(context as Any, room as Any, wide, action)

    override fun invoke() {
        val payloadCode = targetState
        when (type) {
            0, 1, 2 -> {

                // targetState goes in as the PAGE extra, next to the room id under ID.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
                    param as Context,
                    Intent(
                        param,
                        GameJoinActivity::class.java
                    ).apply {
                        putExtra("ID", (targetValue as GameRoomDto).id)
                        putExtra("PAGE", payloadCode)
                    }
                )

            }

            else -> {
                (param as CoroutineScope).launch {
                    PageSaveCoroutine(targetValue as PagerState, payloadCode)(this)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
