/*
 * Packs three untyped arguments and an integer selector into one Runnable, so that many different
 * deferred actions can share a single class. At run time, each kind casts the arguments to the
 * types it expects and acts on them. Kind 0 passes a hub event to the plugin. Kind 1 probes a
 * URL's size and reports it on the UI thread. Kind 2 downloads a PDF into app storage and posts
 * progress, completion or failure through the fetcher's handler. The remaining kinds relay
 * callbacks to media, audio, DRM, video and call listeners. Callers must pair each kind with
 * arguments of the matching types in the matching order, or the casts throw ClassCastException.
 */
package com.amplifyframework.hub

import adapters.CoursesFragment
import androidx.emoji2.text.f_2
import com.tornevo.core.activity.WebViewPlayerActivity
import com.tornevo.core.model.VideoDownloadQuality
import com.google.android.exoplayer2.audio.AudioRendererEventListener as b_2
import com.google.android.exoplayer2.drm.DrmSessionEventListener as c_2
import com.google.android.exoplayer2.Format as n_2
import com.google.android.exoplayer2.s_2
import com.google.common.collect.r_2
import app.helpers.PdfFetcher
import helpers.ProgressRunnable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import listeners.QualitySizeRunnable
import app.logging.Logger
import media.MediaLoad
import media.Source
import media.SourceListener
import network.CallAdapter
import retrofit2.Callback
import playback.DecoderReuse
import video.VideoListener

/**
 * Runs one of several queued tasks, chosen by [kind].
 */
class a_2(val first: Any, val second: Any, val third: Any, val kind: Int) :
    Runnable {

    override fun run() {
        // Any kind outside 0 to 7 falls into the else branch, so an unexpected value is handled as
        // a call-failure callback.
        when (kind) {
            0 -> {
                val plugin = first as AWSHubPlugin
                val channel = second as HubChannel
                val event = third as HubEvent
                AWSHubPlugin.a(plugin, channel, event)
            }

            1 -> {
                val address = first as String
                val activity = second as WebViewPlayerActivity
                val quality = third as VideoDownloadQuality
                try {
                    Logger.log("Url :$address")
                    val url = URL(address)
                    val conn = url.openConnection()
                    conn.connect()
                    // Only the headers are needed, because the body is never read, so the size is
                    // whatever the server reports, or -1 when it sends none.
                    val contentLength = conn.contentLength
                    // runOnUiThread moves the size report onto the main thread so the activity can
                    // update its views with it.
                    activity.runOnUiThread(QualitySizeRunnable(quality, activity, contentLength))
                } catch (e: IOException) {
                    // On failure the trace is only printed, and no size reaches the activity.
                    e.printStackTrace()
                }
            }

            2 -> {
                val fetcher = first as PdfFetcher
                val customName = second as String
                val address = third as String

                var output: FileOutputStream? = null
                try {
                    val file = File(fetcher.context.filesDir, customName)
                    // An existing file counts as already downloaded, so completion is posted at
                    // once with no network request; without a handler the method simply returns.
                    if (file.exists()) {
                        val handler = fetcher.handler ?: return
                        handler.post((f_2(fetcher, address, file, 3)))
                        return
                    }
                    file.delete()
                    output = FileOutputStream(file)

                    val url = URL(address)
                    val connection = url.openConnection() as HttpURLConnection

                    // This is -1 when the length is unknown; progress posts then carry -1 as the
                    // total, and the completeness check below is skipped.
                    val fileLength = connection.contentLength

                    val data = ByteArray(1024)
                    var total = 0
                    // bytes written since the last progress update
                    var chunk = 0

                    val input: InputStream = BufferedInputStream(connection.inputStream)
                    var count: Int
                    while (input.read(data).also { count = it } > 0) {
                        output.write(data, 0, count)
                        total += count
                        chunk += count
                        // A progress update is posted only after more than 150 KB (153,600 bytes)
                        // arrive since the last one; with full 1024-byte reads, the first post
                        // comes on read 151, at a total of 154,624.
                        if (chunk > 1024 * 150) {
                            fetcher.handler?.post(ProgressRunnable(fetcher, total, fileLength, 0))
                            chunk = 0
                        }
                    }
                    // A stream that ends early is turned into an IOException so that the catch
                    // below deletes the partial file instead of reporting it as finished.
                    if (fileLength >= 0 && total < fileLength) {
                        throw IOException("Incomplete download")
                    }
                    // Completion uses the same runnable as the existing-file path, so both ways of
                    // finishing look alike to the fetcher.
                    fetcher.handler?.post((f_2(fetcher, address, file, 3)))
                    connection.disconnect()
                    output.close()
                } catch (e: MalformedURLException) {
                    // Removing the file keeps a failed download from passing the exists check
                    // above on a later run.
                    File(fetcher.context.filesDir, customName).delete()
                    fetcher.handler?.post(CoursesFragment(fetcher, e, 1))
                } catch (e: IOException) {
                    File(fetcher.context.filesDir, customName).delete()
                    fetcher.handler?.post(CoursesFragment(fetcher, e, 1))
                } finally {
                    // The nested catch keeps a failure to close from escaping run on the error
                    // paths.
                    if (output != null) {
                        try {
                            output.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            3 -> {
                val holder = first as s_2
                val listBuilder = second as r_2.a_2
                val key = third as Source.Key
                holder.c.x4(listBuilder.e(), key)
            }

            4 -> {
                val dispatcher = first as b_2.a_2
                val format = second as n_2
                val reuse = third as DecoderReuse
                val listener = dispatcher.b
                listener.S()
                dispatcher.b.d0(format, reuse)
            }

            5 -> {
                val dispatcher = first as c_2.a_2
                val listener = second as c_2
                val error = third as Exception
                listener.j(dispatcher.a, dispatcher.b, error)
            }

            6 -> {
                val dispatcher = first as SourceListener.Dispatcher
                val listener = second as SourceListener
                val load = third as MediaLoad
                listener.onEvent(dispatcher.index, dispatcher.key, load)
            }

            7 -> {
                val dispatcher = first as VideoListener.Dispatcher
                val format = second as n_2
                val reuse = third as DecoderReuse
                val listener = dispatcher.listener
                // This keeps the same two-call order as kind 4: first a no-argument notification,
                // then the format together with the decoder reuse value.
                listener.onFormatUpdate()
                dispatcher.listener.onInputFormatChanged(format, reuse)
            }

            else -> {
                // The callback is told about the failure with the forwarding callback's outer
                // call, so it sees that call rather than the inner one.
                val forwarding = first as CallAdapter.ExecutorCall.ForwardingCallback
                val callback = second as Callback
                val error = third as Throwable
                callback.onFailure(forwarding.outer, error)
            }
        }
    }

}
