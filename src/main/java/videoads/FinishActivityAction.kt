/*
 * A () -> Unit callback that closes the given VideoAdsActivity when it is invoked.
 */
package videoads

import com.bellenor.diamonds.ui.screens.video_ads.VideoAdsActivity

class FinishActivityAction(private val activity: VideoAdsActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
