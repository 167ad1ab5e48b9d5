/*
 * Shows the main screen bound to a MainViewModel and plays a hold sound while the fragment is
 * started. Each time the sound finishes, a new text-to-speech engine speaks a fixed Greek
 * announcement and logs an analytics event, and the sound restarts once speaking is done, so the
 * two alternate until onStop. Resume and pause are passed to the view model, and creating the view
 * also loads a banner ad and strikes through three text views.
 */
package gr.dalnevio.metrolltimer.ui.main

import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.binding.MainFragmentBindingBase
import app.ui.main.viewmodel.MainViewModel
import gr.dalnevio.metrolltimer.R
import java.util.Locale

class MainFragment : Fragment() {

    private lateinit var viewModel: MainViewModel
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var mAdView: AdView
    private var tts: TextToSpeech? = null

    /**
     * Ends the sound and speech loop. Releasing the player stops playback, and shutting down the
     * engine drops any queued speech; onStart builds a new player later.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer?.release()
        tts?.stop()
        tts?.shutdown()
    }

    override fun onStart() {
        super.onStart()
        // Null if the sound cannot be loaded, so every later use is null-safe. Each time the hold
        // sound finishes, the previous speech engine is shut down and a new one is built.
        mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.onhold3)?.apply {
            setOnCompletionListener {
                tts?.shutdown()
                tts = TextToSpeech(requireActivity(), TextToSpeech.OnInitListener { status ->
                    if (status == TextToSpeech.SUCCESS) {
                        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                            // When the utterance finishes, the hold sound starts again, and its
                            // completion listener then repeats the speech.
                            override fun onDone(utteranceId: String) {
                                mediaPlayer?.start()
                            }

                            override fun onError(utteranceId: String) {
                            }

                            override fun onStart(utteranceId: String) {
                            }
                        })
                    } else
                        Log.e("MainActivity", "Initilization Failed!")

                    // Runs even if initialization failed; the progress listener does not check the
                    // utterance id passed to speak.
                    tts?.language = Locale("el")
                    tts?.speak("Είστε για τη βασική γραμμή του μετρό Θεσσαλονίκης. Παρακαλώ περιμένετε.",
                            TextToSpeech.QUEUE_ADD, null, "123")

                    // Logs one VIEW_ITEM event for each announcement, so the count grows with
                    // every loop.
                    val bundle = Bundle()
                    bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "tts_spoken")
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
                })
            }
        }

        // Does nothing when the sound could not be loaded.
        mediaPlayer?.start()
    }

    override fun onResume() {
        super.onResume()
        // Each pause and resume of the fragment is mirrored in the view model.
        viewModel.resume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding =
                DataBindingUtil.inflate<MainFragmentBindingBase>(inflater, R.layout.main_fragment, container, false)

        // The view model is scoped to this fragment, so the same instance is returned if the view
        // is recreated.
        viewModel = ViewModelProviders.of(this).get(MainViewModel::class.java)

        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this

        // Must be set here, before onStart, because the speech callback logs through this lateinit
        // field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())


        MobileAds.initialize(requireActivity(), "ca-app-pub-0000000000000000~0000000000")
        mAdView = binding.mAdView
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        // The OR keeps the existing paint flags and only adds strike-through.
        binding.mPrevious1Text.paintFlags = binding.mPrevious1Text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.mPrevious2Text.paintFlags = binding.mPrevious2Text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        binding.mPrevious3Text.paintFlags = binding.mPrevious3Text.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        return binding.root
    }
}
