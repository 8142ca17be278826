package scratchcard

import com.anupkumarpanwar.scratchview.ScratchView
import com.bellenor.diamonds.ui.screens.scratch_card.ScratchActivity

/** Once the card is scratched enough, the prize shows and can be claimed. */
class ScratchRevealListener(private val activity: ScratchActivity) : ScratchView.IRevealListener {
    override fun onRevealed(scratchView: ScratchView) = activity.viewModel.toggleScratchedFlag()

    override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) = Unit
}
