/*
 * Two gate checks for ScreenParts: O accepts an ImageScale only when both dimensions exceed 100
 * pixels, and P reports whether OpenFileCounter's directory holds fewer than 800 entries. P shares
 * OpenFileCounter's counter, timestamp and cached answer across all instances under its lock, so
 * one listing serves many calls.
 */
package app.runtime

import android.os.SystemClock
import quiz.ImageScale
import app.scratchcard.PixelSize
import composables.ScreenParts

class CacheLimitPolicy : ScreenParts() {
    override fun O(imageScale: ImageScale): Boolean {
        var size: Int
        val width = imageScale.width
        if (width is PixelSize) {
            size = width.pixels
        } else {
            // A non-pixel dimension counts as unbounded and always passes the 100 check; for
            // example, a non-pixel width with a height of 150 gives true, and with 80 gives false.
            size = Int.MAX_VALUE
        }
        if (size > 100) {
            val height = imageScale.height
            if (height is PixelSize) {
                size = height.pixels
            } else {
                size = Int.MAX_VALUE
            }
            if (size > 100) {
                return true
            }
        }
        return false
    }

    override fun P(): Boolean {
        val belowLimit: Boolean
        synchronized(OpenFileCounter.lock) {
            val counter = OpenFileCounter
            val count = counter.checkCount++
            var hasRoom = false
            // The directory is listed again only every 30 calls or after 30 seconds.
            if (!(count < 30 && SystemClock.uptimeMillis() <= counter.lastCheckTime + 30000)) {
                counter.checkCount = 0
                counter.lastCheckTime = SystemClock.uptimeMillis()
                var list = counter.directory.list()
                // A failed listing returns null, which is treated as an empty directory and so
                // reports room.
                if (list == null) {
                    list = arrayOf()
                }
                if (list.size < 800) {
                    hasRoom = true
                }
                counter.belowLimit = hasRoom
            }
            belowLimit = counter.belowLimit
        }
        return belowLimit
    }
}
