// Stand-in for the scratch-card view library (served only from JitPack, not here): a solid cover
// that a finger wipes away; once about half of it is gone the listener hears that the prize is
// revealed.
package com.anupkumarpanwar.scratchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.MotionEvent
import android.view.View

class ScratchView(context: Context) : View(context) {
    interface IRevealListener {
        fun onRevealed(scratchView: ScratchView)
        fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float)
    }

    private var listener: IRevealListener? = null
    private var cover: Bitmap? = null
    private var coverCanvas: Canvas? = null
    private var revealed = false
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        strokeWidth = 80f
    }

    fun setRevealListener(listener: IRevealListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w <= 0 || h <= 0) return
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            coverCanvas = Canvas(it).apply { drawColor(Color.GRAY) }
        }
    }

    override fun onDraw(canvas: Canvas) {
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val canvas = coverCanvas ?: return false
        canvas.drawCircle(event.x, event.y, eraser.strokeWidth, eraser)
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) report()
        return true
    }

    /** The share of the cover wiped away, sampled on a grid. */
    private fun report() {
        val bitmap = cover ?: return
        var clear = 0
        var total = 0
        for (x in 0 until bitmap.width step 10) for (y in 0 until bitmap.height step 10) {
            total++
            if (Color.alpha(bitmap.getPixel(x, y)) == 0) clear++
        }
        val percent = if (total == 0) 0f else clear.toFloat() / total
        listener?.onRevealPercentChangedListener(this, percent)
        if (!revealed && percent >= 0.5f) {
            revealed = true
            listener?.onRevealed(this)
        }
    }
}
