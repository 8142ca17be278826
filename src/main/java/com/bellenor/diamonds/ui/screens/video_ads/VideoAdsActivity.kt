/*
 * Activity that sets its Compose content to VideoAdsContent, passing the value 2 and itself. Its
 * VideoAdsViewModel is created lazily by viewModels() on first access.
 */
package com.bellenor.diamonds.ui.screens.video_ads

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import splash.StartBaseActivity
import videoads.VideoAdsContent

class VideoAdsActivity : StartBaseActivity()
{
    private val viewModel: VideoAdsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            VideoAdsContent(
                2, activity = this
            )
        }
    }
}
