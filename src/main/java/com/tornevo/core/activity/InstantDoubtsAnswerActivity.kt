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
import base.BaseActivity
import app.listeners.ClickHandler
import app.listeners.SpinnerItemSelectedListener
import com.tornevo.core.model.InstantDoubtsAnswerModel
import com.tornevo.core.model.InstantDoubtsData
import com.tornevo.core.viewmodel.InstantDoubtsViewModel
import com.tornevo.dream_classes.R
import com.google.android.exoplayer2.j_2
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.q
import config.AppConfig
import app.ui.binding.PlayerLayoutBinding
import datasource.DefaultBandwidthMeter
import datasource.DefaultDataSourceFactory
import datasource.MemoryAllocator
import extractor.DefaultExtractorsFactory
import app.home.DataSourceFactoryWrapper
import app.helpers.AppHelper
import interfaces.InstantDoubtsAnswerView
import loadcontrol.PlayerLoadControl
import logging.Logger
import mediasource.ProgressiveMediaSource
import trackselection.PlayerTrackSelector
import java.util.Objects
import java.util.concurrent.TimeUnit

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
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Any exception from hiding the action bar is ignored, so the landscape layout below
            // is still applied.
            try {
                supportActionBar!!.hide()
            } catch (e: Exception) {
            }
            // After the rotation, orientation is locked to landscape, still following the sensor
            // between the two landscape directions.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // In landscape the media area fills its parent.
            binding.mediaLayout.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.mediaLayout.requestLayout()
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Logger.log("setPortrait")
            // In portrait the media area goes back to its fixed dimension height.
            binding.mediaLayout.layoutParams.height =
                resources.getDimensionPixelSize(R.dimen.potrairtsize2)
            binding.mediaLayout.requestLayout()
            supportActionBar!!.show()
            // Locks orientation back to portrait once the portrait layout is in place.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTime = System.currentTimeMillis()
        // Either setting turns on FLAG_SECURE for the whole window, since one flag covers both
        // screenshots and screen recording.
        if (AppConfig.blockScreenshots || AppConfig.blockScreenRecording) {
            window
                .setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
        }
        // Keeps the display awake while the answer video plays.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = PlayerLayoutBinding.inflate(layoutInflater)
        setContentView(binding.container)
        setSupportActionBar(binding.playerHolder.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.o()
        } else {
            Logger.log("TOOLBAR NULL")
        }

        viewModel = ViewModelProvider(this)[InstantDoubtsViewModel::class.java]
        // The launching intent must carry an "answer" extra of this model type. If the extras are
        // missing, or the value has another type, onCreate throws.
        answerModel = intent.extras!!.get("answer") as InstantDoubtsAnswerModel
        // The prefix and file name are joined as they are, with no separator added, so the prefix
        // must already end where the file name begins.
        val video = "${answerModel.videoUrlPrefix}${answerModel.answerVideo}"
        Logger.log("initializePlayer : %s", video)

        if (player != null) {
            player!!.release()
        }

        val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(this).build()
        PlayerTrackSelector(this)
        val loadControlBuilder = PlayerLoadControl.Builder()
        loadControlBuilder.setAllocator(MemoryAllocator())
        loadControlBuilder.setBufferDurations()
        loadControlBuilder.setBackBuffer()
        loadControlBuilder.setTargetBufferBytes()
        val loadControl: PlayerLoadControl = loadControlBuilder.build()
        val playerBuilder = j_2.b_2(this)
        playerBuilder.b(bandwidthMeter)
        playerBuilder.c(loadControl)
        player = playerBuilder.a() as k_2
        binding.videoView.setPlayer(player)
        val uri: Uri = Uri.parse(video)
        val dataSourceFactory = DefaultDataSourceFactory(this, "sample_academy_official", null)
        val extractorsFactory = DefaultExtractorsFactory()
        val extractorFactory = DataSourceFactoryWrapper(extractorsFactory, 11)
        val drmSessionManagerProvider = com.google.android.exoplayer2.drm.a_2()
        val loadErrorHandlingPolicy = com.google.android.exoplayer2.upstream.a_2()
        val mediaItem: q = q.a(uri)
        // This throws a NullPointerException before the field read on the next line if the media
        // item lacks this value.
        Objects.requireNonNull(mediaItem.x)
        val tag = mediaItem.x.g
        // 1048576 is 1024 × 1024.
        val videoSource = ProgressiveMediaSource(mediaItem, dataSourceFactory, extractorFactory, drmSessionManagerProvider.a(mediaItem), loadErrorHandlingPolicy, 1048576)
        player!!.y(true)
        player!!.y0(videoSource, false)
        player!!.g()
        binding.videoView.setResizeMode(0)
        val items: List<String> = AppHelper.getPlaybackSpeedOptions()
        binding.spinnerView.setItems(items)
        binding.spinnerView.setOnItemSelectedListener(SpinnerItemSelectedListener(items, this, 0))
        fullscreenIcon = binding.videoView.findViewById(R.id.exo_fullscreen_icon)
        fullscreenIcon!!.setOnClickListener(ClickHandler(this, 7))

        binding.mathView.setText(answerModel.ocrText)
        binding.descriptionView.text = answerModel.chapter
        binding.titleView.text = answerModel.subject

    }

    override fun onDestroy() {
        super.onDestroy()
        // Engagement time runs from the start recorded in onCreate, so it includes loading and
        // paused time, not only playback.
        val endTime = System.currentTimeMillis()
        val timeDiff = endTime - startTime
        // Both times are whole seconds, truncated. For example, 95,400 ms since onCreate gives
        // "95".
        engageTime = TimeUnit.MILLISECONDS.toSeconds(timeDiff).toString()
        // The playback position must be read here, before release below, because the player is
        // released and set to null right after.
        videoTime = TimeUnit.MILLISECONDS.toSeconds(player!!.currentPosition).toString()
        viewModel.updateVideoView(this, answerModel.viewId, engageTime, videoTime)
        player?.release()
        player = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Home closes the screen, and the item is still passed on to the superclass.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    var fullscreenIcon: ImageView? = null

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
