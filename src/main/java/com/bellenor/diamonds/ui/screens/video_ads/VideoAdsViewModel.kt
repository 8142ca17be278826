package com.bellenor.diamonds.ui.screens.video_ads

import androidx.lifecycle.ViewModel

/** The video-ads screen keeps no state of its own. */
class VideoAdsViewModel : ViewModel()
