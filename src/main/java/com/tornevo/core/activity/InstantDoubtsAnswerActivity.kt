/*
 * Plays the video answer to an instant doubt and shows the answer's text, chapter and subject
 * around it. onCreate reads the "answer" extra, joins its video prefix and file name into a URL,
 * and builds a player with a custom load control and a progressive media source. It then wires a
 * playback-speed spinner and the fullscreen icon, and ClickHandler kind 7 reads that icon through
 * fullScreenButton and isFullScreen. onConfigurationChanged resizes the media area and toggles the
 * action bar by orientation. startTime is set in onCreate and read in onDestroy, which reports
 * engaged seconds and playback position through the view model before releasing the player.
 */
package com.tornevo.core.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import app.listeners.BaseActivity
import app.listeners.ClickHandler
import com.tornevo.core.model.InstantDoubtsAnswerModel
import com.tornevo.core.model.InstantDoubtsData
import com.tornevo.core.viewmodel.InstantDoubtsViewModel
import com.tornevo.dream_classes.R
import com.google.android.exoplayer2.ExoPlayer as j_2
import com.google.android.exoplayer2.ExoPlayer as k_2
import com.google.android.exoplayer2.MediaItem as q
import app.config.AppConfig
import app.ui.binding.PlayerLayoutBinding
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultAllocator as MemoryAllocator
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import app.helpers.AppHelper
import listeners.InstantDoubtsAnswerView
import com.google.android.exoplayer2.DefaultLoadControl as PlayerLoadControl
import app.logging.Logger
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector as PlayerTrackSelector
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Of the view callbacks, the progress calls go to BaseActivity and the three data callbacks have
 * empty bodies.
 */
class InstantDoubtsAnswerActivity : BaseActivity(), InstantDoubtsAnswerView {
    lateinit var binding: PlayerLayoutBinding
    var player: k_2? = null
    lateinit var answerModel: InstantDoubtsAnswerModel
    var startTime: Long = 0
    lateinit var engageTime: String
    lateinit var videoTime: String
    lateinit var viewModel: InstantDoubtsViewModel
    var isFullscreen = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape hides the action bar, swallowing any exception from a missing one, and
        // stretches the media layout to fill its parent; sensor landscape still lets the device
        // flip between the two landscape sides.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            try {
                supportActionBar!!.hide()
            } catch (e: Exception) {
            }
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            binding.mediaLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.mediaLayout.requestLayout()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.log("setPortrait")
            // Portrait takes its height from a dimension resource, and unlike the landscape branch
            // it shows the action bar with !!, so a missing action bar throws here.
            binding.mediaLayout.layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.potrairtsize2)
            binding.mediaLayout.requestLayout()
            supportActionBar!!.show()
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before anything else so that the engagement time computed in onDestroy covers the
        // whole life of the screen.
        startTime = System.currentTimeMillis()
        // FLAG_SECURE is set if either setting asks for it.
        if (AppConfig.blockScreenshots || AppConfig.blockScreenRecording) {
            window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = PlayerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.container)
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        } else {
            Logger.log("TOOLBAR NULL")
        }

        viewModel = ViewModelProvider(this)[InstantDoubtsViewModel::class.java]
        // Throws if the extras are missing or "answer" holds another type.
        answerModel = intent.extras!!.get("answer") as InstantDoubtsAnswerModel
        // The prefix and file name are joined with no separator, so any slash must already be part
        // of one of them.
        val video = "${answerModel.videoUrlPrefix}${answerModel.answerVideo}"
        Logger.log("initializePlayer : %s", video)

        if (player != null) {
            player!!.release()
        }

        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        PlayerTrackSelector(this)
        val loadControlBuilder = PlayerLoadControl.Builder()
        loadControlBuilder.setAllocator(MemoryAllocator(true, com.google.android.exoplayer2.C.DEFAULT_BUFFER_SEGMENT_SIZE))
        // Buffers at least 60 s and at most 120 s of media, starts playback after 2.5 s is
        // buffered, and resumes after 5 s following a rebuffer.
        loadControlBuilder.setBufferDurationsMs(60000, 120000, 2500, 5000)
        // A zero back buffer keeps no played media, so seeking backwards loads again.
        loadControlBuilder.setBackBuffer(0, false)
        // -1 leaves the byte target unset, so the load control derives it from the selected
        // tracks.
        loadControlBuilder.setTargetBufferBytes(-1)
        val loadControl: PlayerLoadControl = loadControlBuilder.build()
        val playerBuilder = j_2.Builder(this)
        playerBuilder.setBandwidthMeter(bandwidthMeter)
        playerBuilder.setLoadControl(loadControl)
        player = playerBuilder.build() as k_2
        binding.videoView.setPlayer(player)
        val uri: Uri = Uri.parse(video)
        val dataSourceFactory = DefaultDataSourceFactory(this, "sample_academy_official", null)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaItem: q = q.fromUri(uri)
        // Throws before the source is built if the media item has no local configuration.
        Objects.requireNonNull(mediaItem.localConfiguration)
        // Playback checks whether to keep loading after every 1048576 bytes (1 MiB) read.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(mediaItem)
        // Set before prepare so playback starts on its own once enough has buffered.
        player!!.playWhenReady = true
        player!!.setMediaSource(videoSource, false)
        player!!.prepare()
        binding.videoView.setResizeMode(0)
        // Each spinner label is cut at its first "x", so an item such as "1.5x" sets speed 1.5; a
        // label without a number before the "x" throws in toFloat.
        val items: List<String> = AppHelper.getPlaybackSpeedOptions()
        (binding.spinnerView as com.jaredrummler.materialspinner.MaterialSpinner).setItems(items)
        (binding.spinnerView as com.jaredrummler.materialspinner.MaterialSpinner).setOnItemSelectedListener(com.jaredrummler.materialspinner.MaterialSpinner.OnItemSelectedListener<String> { _, position, _, _ -> player?.setPlaybackParameters(com.google.android.exoplayer2.PlaybackParameters(items[position].split("x")[0].toFloat())) })
        // The icon lives inside the player view's controller layout and backs fullScreenButton for
        // the click handler.
        fullscreenIcon = binding.videoView.findViewById(R.id.exo_fullscreen_icon)
        fullscreenIcon!!.setOnClickListener(ClickHandler(this, 7))

        (binding.mathView as io.github.kexanie.library.MathView).setText(answerModel.ocrText)
        binding.descriptionView.text = answerModel.chapter
        (binding.titleView as android.widget.TextView).text = answerModel.subject

    }

    override fun onDestroy() {
        super.onDestroy()
        val endTime = System.currentTimeMillis()
        val timeDiff = endTime - startTime
        // Elapsed milliseconds are cut down to whole seconds, so 90500 ms is reported as "90".
        engageTime = TimeUnit.MILLISECONDS.toSeconds(timeDiff).toString()
        // The current position is read while the player still exists, since it is released two
        // lines later.
        videoTime = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition).toString()
        // Both values are sent as strings keyed by the answer's viewId.
        viewModel.updateVideoView(this, answerModel.viewId, engageTime, videoTime)
        player?.release()
        // Nulled after release so that no later call reaches a released player.
        player = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen, and the item still goes on to the base handler.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    var fullscreenIcon: ImageView? = null

    /** The player's fullscreen toggle, as ClickHandler kind 7 names it. */
    val fullScreenButton: ImageView
        get() = fullscreenIcon!!

    /** Whether the player fills the screen, as ClickHandler kind 7 names it. */
    var isFullScreen: Boolean
        get() = isFullscreen
        set(value) {
            isFullscreen = value
        }

    // BaseActivity and InstantDoubtsAnswerView both implement these; the base class's progress
    // dialog is the one used.
    override fun showProgress() {
        super<BaseActivity>.showProgress()
    }

    override fun hideProgress() {
        super<BaseActivity>.hideProgress()
    }

    /**
     * Answer data arrives through the intent in onCreate, so these callbacks take no action on
     * this screen.
     */
    override fun onAnswerLoaded(model: InstantDoubtsAnswerModel?) {

    }

    override fun onDoubtsDataLoaded(data: InstantDoubtsData) {
    }

    override fun onVideoStatusChanged(success: Boolean, id: String?, from: String?) {
    }

    companion object {
        const val initialValue = 0
    }
}
