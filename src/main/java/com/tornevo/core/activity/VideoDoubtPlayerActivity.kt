/*
 * Plays a doubt video in a web view, using either the videoUrl of the VideoDoubtUserDataModel
 * passed as the userDoubt extra or a plain url extra, and preferring the model when both exist.
 * onCreate reads the extras, wires the fullscreen toggle and the rating button, then loads the
 * page or finishes when no source is set. The fullscreen button only requests an orientation;
 * onConfigurationChanged then swaps the button icon, toolbar visibility and player height to
 * match. The rating dialog gets this activity's CourseLiveDoubtsViewModel, and onRatingSubmitted,
 * the DoubtSubmitListener callback, reports success with a toast.
 */
package com.tornevo.core.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import app.listeners.BaseActivity

import com.tornevo.core.model.VideoDoubtUserDataModel
import com.tornevo.core.viewmodel.CourseLiveDoubtsViewModel
import com.tornevo.dream_classes.R
import com.bumptech.glide.Glide

import androidx.core.content.ContextCompat as ColorResolver

import app.config.AppConfig

import app.ui.binding.PlayerLayoutBinding

import listeners.DoubtSubmitListener

class VideoDoubtPlayerActivity : BaseActivity(), DoubtSubmitListener {
    /**
     * Fallback page address from the url extra; it is loaded only when userDoubt is null.
     */
    private var url: String? = null
    private var userDoubt: VideoDoubtUserDataModel? = null
    private lateinit var binding: PlayerLayoutBinding
    private lateinit var viewModel: CourseLiveDoubtsViewModel
    /**
     * Last orientation asked for by the fullscreen button, true after a landscape request; it
     * starts false, so the first tap requests landscape.
     */
    private var isFullscreen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppConfig.DISABLE_SCREENSHOT || AppConfig.DISABLE_SCREEN_RECORDING) {
            // Either config switch turns on FLAG_SECURE, which keeps the window out of screenshots
            // and screen recordings.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
        // before they hide again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        binding = PlayerLayoutBinding.inflateVideoDoubtPlayer(layoutInflater)
        setContentView(binding.root)
        // The toolbar comes from the inflated binding, so this call must follow the inflation
        // above.
        setSupportActionBar(binding.toolbar.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_icons8_go_back)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        try {
            // Failures are swallowed: without extras nothing is set, and if userDoubt is absent or
            // not a VideoDoubtUserDataModel the cast throws after url has already been assigned.
            val extras = intent.extras
            // The default makes url non-null whenever extras exist, so the finish() branch below
            // is reached only when there are no extras.
            url = extras!!.getString("url", "")
            userDoubt = extras["userDoubt"] as VideoDoubtUserDataModel
        } catch (_: Exception) {
        }
        // Scoped to this activity; the same instance is handed to the rating dialog.
        viewModel = ViewModelProvider(this)[CourseLiveDoubtsViewModel::class.java]
        binding.fullscreen.setOnClickListener {
            // Switches between landscape fullscreen and portrait playback
            requestedOrientation = if (isFullscreen) {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            isFullscreen = !isFullscreen
        }
        // The rating button is shown only when there is a userDoubt, which the dialog receives.
        if (userDoubt != null) {
            binding.rate.visibility = View.VISIBLE
        } else {
            binding.rate.visibility = View.GONE
        }
        binding.rate.setOnClickListener {
            val dialogFragment = DoubtPopupDialogModal.getInstance(viewModel, false, userDoubt)
            dialogFragment.show(supportFragmentManager, "")
        }
        if (userDoubt != null) {
            // userDoubt's videoUrl takes precedence over the url extra.
            binding.webviewPlayerView.loadUrl(userDoubt!!.videoUrl)
        } else if (url != null) {
            binding.webviewPlayerView.loadUrl(url!!)
        } else {
            finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only landscape and portrait are handled; any other orientation leaves the layout as it
        // is.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Landscape: exit icon on the button, toolbar hidden, and the player stretched to
                // fill its parent.
                Glide.with(this).load(R.drawable.ayp_ic_fullscreen_exit_24dp)
                    .into(binding.fullscreen)
                binding.fullscreen.setColorFilter(ColorResolver.getColor(this, R.color.white))
                binding.toolbar.root.visibility = View.GONE
                binding.playerLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                binding.playerLayout.requestLayout()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                // Portrait: fullscreen icon restored, toolbar shown, and the player height set
                // back to the dp250 dimension.
                Glide.with(this).load(R.drawable.youtube_fullscreen_icon)
                    .into(binding.fullscreen)
                binding.fullscreen.setColorFilter(ColorResolver.getColor(this, R.color.white))
                binding.toolbar.root.visibility = View.VISIBLE
                binding.playerLayout.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.dp250)
                )
                binding.playerLayout.requestLayout()
            }
        }
    }

    // BaseActivity and DoubtSubmitListener both implement this; the base class's dialog handling
    // is the one used.
    override fun hideProgress() {
        super<BaseActivity>.hideProgress()
    }

    override fun onRatingSubmitted() {
        // Only shows a confirmation toast; nothing else in the activity changes.
        Toast.makeText(this, "Submitted Successfully!", Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in onCreate acts as back; the super result is still returned.
        if (item.itemId == android.R.id.home) super.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
