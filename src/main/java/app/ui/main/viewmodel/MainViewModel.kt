/*
 * Four texts for the screen come from one clock reading counted from start. resume runs tick at
 * once on the main thread, and tick reposts itself every second; pause drops the pending post, so
 * nothing updates while paused. The next update still catches up, because each one reads the clock
 * afresh rather than counting ticks.
 */
package app.ui.main.viewmodel

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * How long the wait has lasted since this view model was created: whole days, then hours, minutes
 * and seconds, figured from the clock once a second while resumed.
 */
class MainViewModel : ViewModel() {

    private val start = SystemClock.elapsedRealtime()
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() {
            update()
            handler.postDelayed(this, 1000)
        }
    }

    val previousText = MutableLiveData<String>()
    val currentText = MutableLiveData<String>()
    val minutesText = MutableLiveData<String>()
    val secondsText = MutableLiveData<String>()

    /** Updates the texts now and then once a second, until [pause]. */
    fun resume() {
        // Removing first means a second resume restarts the chain instead of running two in
        // parallel.
        handler.removeCallbacks(tick)
        tick.run()
    }

    fun pause() {
        handler.removeCallbacks(tick)
    }

    private fun update() {
        // Example: 93784 s since start gives 1, 02, 03 and 04.
        val seconds = (SystemClock.elapsedRealtime() - start) / 1000
        previousText.value = (seconds / 86400).toString()
        currentText.value = twoDigits(seconds / 3600 % 24)
        minutesText.value = twoDigits(seconds / 60 % 60)
        secondsText.value = twoDigits(seconds % 60)
    }

    private fun twoDigits(value: Long) = value.toString().padStart(2, '0')
}
