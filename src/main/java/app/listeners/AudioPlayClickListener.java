/*
 * Captures the adapter and the row's audio when the row binds. A later click then forwards that
 * exact audio to the adapter's callback.
 */
package app.listeners;

import android.view.View;

import app.adapter.AudioAdapter;

import com.tornevo.core.model.AudioModel;

/**
 * Click on the play area of an audio row (AudioAdapter, kind 4): hands the row's audio to the
 * adapter's {@link listeners.AudioCallback}, which plays it.
 */
public final class AudioPlayClickListener implements View.OnClickListener {
    public final AudioAdapter adapter;
    public final AudioModel audio;
    public final int kind;

    public AudioPlayClickListener(AudioAdapter adapter, AudioModel audio, int kind) {
        this.adapter = adapter;
        this.audio = audio;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // adapter.callback is read at click time, so a callback set on the adapter after binding
        // still receives the click.
        adapter.callback.onAudioSelected(audio);
    }
}
