package helper

import android.content.Context

/** Opens the server's web pages (terms, privacy, referral) from the application context. */
class UrlLauncher(private val context: Context)
