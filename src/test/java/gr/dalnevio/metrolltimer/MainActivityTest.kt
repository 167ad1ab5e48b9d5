/*
 * Drives MainActivity under Robolectric, moving the main looper's clock with idleFor and reading
 * the screen through the binding kept on the fragment's root view. The tests cover the initial
 * bound texts, the ad and its log lines. They also check that the counter stops while paused and
 * goes on across recreation, and that the hold sound and the spoken message take turns until
 * stopping releases both.
 */
package gr.dalnevio.metrolltimer

import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.ui.binding.MainFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private fun binding(activity: MainActivity): MainFragmentBinding {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        // The fragment's root view carries its binding as a tag under this id.
        return fragment.requireView().getTag(androidx.databinding.library.R.id.dataBinding) as MainFragmentBinding
    }

    private fun cells(binding: MainFragmentBinding) =
        listOf(binding.mPreviousText, binding.mCurrentText, binding.mMinutesText, binding.mSecondsText)
            .map { it.text.toString() }

    /**
     * Advances the main looper's clock by duration and runs every task that falls due, so the
     * one-second ticks fire as they would in that time.
     */
    private fun idleFor(duration: Duration) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    @Test
    fun screenIsBound() {
        val binding = binding(Robolectric.buildActivity(MainActivity::class.java).setup().get())

        val viewModel = binding.mViewModel
        assertEquals(listOf(viewModel.previousText, viewModel.currentText, viewModel.minutesText,
            viewModel.secondsText).map { it.value }, cells(binding))
        assertEquals(listOf("0", "00", "00", "00"), cells(binding))
        for (previous in listOf(binding.mPrevious1Text, binding.mPrevious2Text, binding.mPrevious3Text)) {
            assertTrue(previous.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        }
        assertTrue(binding.mAdView.isShown)
        assertEquals(listOf("initialize ca-app-pub-0000000000000000~0000000000", "loadAd"),
            ShadowLog.getLogsForTag("Ads").map { it.msg })
    }

    @Test
    fun counterTicksOnlyWhileResumedAndOutlivesRecreation() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // One day, 2 h, 3 min and 4 s is 93784 s, which reads as 1, 02, 03, 04.
        idleFor(Duration.ofDays(1).plusHours(2).plusMinutes(3).plusSeconds(4))
        assertEquals(listOf("1", "02", "03", "04"), cells(binding(controller.get())))

        controller.pause()
        // Ten seconds pass while paused, yet the texts stay the same, because no tick is posted.
        idleFor(Duration.ofSeconds(10))
        assertEquals(listOf("1", "02", "03", "04"), cells(binding(controller.get())))

        controller.resume()
        // Resuming updates at once from the clock, so the ten paused seconds show: 04 becomes 14.
        assertEquals(listOf("1", "02", "03", "14"), cells(binding(controller.get())))

        controller.recreate()
        // The count goes on to 15 after recreation instead of starting again from 0.
        idleFor(Duration.ofSeconds(1))
        assertEquals(listOf("1", "02", "03", "15"), cells(binding(controller.get())))
    }

    @Test
    fun holdSoundAlternatesWithSpokenMessage() {
        val sound = DataSource.toDataSource("android.resource://gr.dalnevio.metrolltimer/" + R.raw.onhold3)
        // A 3000 ms length makes the shadow player complete the sound after three seconds of
        // looper time.
        ShadowMediaPlayer.addMediaInfo(sound, ShadowMediaPlayer.MediaInfo(3000, 0))
        val players = mutableListOf<MediaPlayer>()
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val player = shadowOf(players.single())
        assertEquals(State.STARTED, player.state)

        idleFor(Duration.ofSeconds(3))
        assertEquals(State.PLAYBACK_COMPLETED, player.state)
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val speech = shadowOf(tts)
        // The test calls the init listener itself with SUCCESS; only then is the message spoken.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals("Είστε για τη βασική γραμμή του μετρό Θεσσαλονίκης. Παρακαλώ περιμένετε.",
            speech.lastSpokenText)
        assertEquals(TextToSpeech.QUEUE_ADD, speech.queueMode)
        assertEquals(Locale("el"), speech.currentLanguage)
        assertEquals(listOf("view_item Bundle[{item_name=tts_spoken}]"),
            ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg })

        val fragmentListener = speech.utteranceProgressListener
        val done = mutableListOf<String>()
        // Wraps the listener that the app set, so completed utterance ids are recorded while each
        // callback still reaches it.
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String) = fragmentListener.onStart(utteranceId)
            override fun onError(utteranceId: String) = fragmentListener.onError(utteranceId)
            override fun onDone(utteranceId: String) {
                done += utteranceId
                fragmentListener.onDone(utteranceId)
            }
        })
        // Running due tasks lets the engine report the utterance as done, after which the hold
        // sound is expected to play again.
        idleFor(Duration.ZERO)
        assertEquals(listOf("123"), done)
        assertEquals(State.STARTED, player.state)

        // The next completion builds a new engine; the one before it is shut down.
        idleFor(Duration.ofSeconds(3))
        val next = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertTrue(next !== speech && speech.isShutdown)

        // Pausing and stopping must release the player and stop and shut down the current engine.
        controller.pause().stop()
        assertEquals(State.END, player.state)
        assertTrue(next.isStopped)
        assertTrue(next.isShutdown)
    }
}
