package updates

import android.view.View
import app.actions.ActionLambda

/** The scratch view's update: kind 6 listens for the card being revealed. */
fun ViewUpdate(target: Any, kind: Int): (View) -> Unit = { view -> ActionLambda(target, kind)(view) }
