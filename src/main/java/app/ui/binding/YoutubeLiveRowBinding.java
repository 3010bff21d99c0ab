package app.ui.binding;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.ConfigSource;

import com.smarteist.autoimageslider.SliderView;

import inject.ValueProvider;

import java.util.concurrent.Executor;

import persistence.CacheStore;
import persistence.SettingsStore;
import sync.StoreGuard;
import time.PrimaryTimeSource;
import time.SecondaryTimeSource;
import time.TimeSource;
import upload.TaskLoader;
import upload.UploadTask;

/**
 * Built either as a provider that creates UploadTask instances, or as a holder of row views. Field
 * names describe only the provider role. In the view constructors, they hold whatever view was
 * passed in that position.
 */
public final class YoutubeLiveRowBinding implements ValueProvider {
    public final Object contextProvider;
    public final Object configProvider;
    public final Object secondaryProvider;
    public final Object settingsProvider;
    public final Object cacheProvider;
    public final Object loaderProvider;
    public final Object executorProvider;
    public final Object storeProvider;
    public final Object primaryProvider;

    /**
     * The two time sources are always the fixed singleton instances and cannot be injected.
     */
    public YoutubeLiveRowBinding(ValueProvider contextProvider, ValueProvider configProvider, ValueProvider settingsProvider, ValueProvider loaderProvider, ValueProvider executorProvider, ValueProvider storeProvider, ValueProvider cacheProvider) {
        PrimaryTimeSource primaryTime = PrimaryTimeSource.InstanceHolder.INSTANCE;
        SecondaryTimeSource secondaryTime = SecondaryTimeSource.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.loaderProvider = loaderProvider;
        this.executorProvider = executorProvider;
        this.storeProvider = storeProvider;
        this.primaryProvider = primaryTime;
        this.secondaryProvider = secondaryTime;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        return new UploadTask((Context) ((ValueProvider) this.contextProvider).get(), (ConfigSource) ((ValueProvider) this.configProvider).get(), (SettingsStore) ((ValueProvider) this.settingsProvider).get(), (TaskLoader) ((ValueProvider) this.loaderProvider).get(), (Executor) ((ValueProvider) this.executorProvider).get(), (StoreGuard) ((ValueProvider) this.storeProvider).get(), (TimeSource) ((ValueProvider) this.primaryProvider).get(), (TimeSource) ((ValueProvider) this.secondaryProvider).get(), (CacheStore) ((ValueProvider) this.cacheProvider).get());
    }

    public YoutubeLiveRowBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, LinearLayout linearLayout2, TextView textView5, TextView textView6, TextView textView7) {
        this.contextProvider = linearLayout;
        this.secondaryProvider = textView;
        this.cacheProvider = textView2;
        this.configProvider = textView3;
        this.settingsProvider = textView4;
        this.loaderProvider = linearLayout2;
        this.executorProvider = textView5;
        this.storeProvider = textView6;
        this.primaryProvider = textView7;
    }

    public YoutubeLiveRowBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, LinearLayout linearLayout2, TextView textView2, ImageView imageView2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
        this.contextProvider = linearLayout;
        this.configProvider = imageView;
        this.secondaryProvider = textView;
        this.settingsProvider = linearLayout2;
        this.cacheProvider = textView2;
        this.loaderProvider = imageView2;
        this.executorProvider = textView3;
        this.storeProvider = linearLayout3;
        this.primaryProvider = textView4;
    }

    /**
     * Field names do not match their contents here. For example, configProvider holds the reader
     * and primaryProvider holds the slider.
     */
    public YoutubeLiveRowBinding(LinearLayout linearLayout, QrMatrixReader qrMatrixReader, FrameLayout frameLayout, RecyclerView recyclerView, RelativeLayout relativeLayout, RecyclerView recyclerView2, SliderView sliderView, TextView textView, TextView textView2) {
        this.contextProvider = linearLayout;
        this.configProvider = qrMatrixReader;
        this.settingsProvider = frameLayout;
        this.loaderProvider = recyclerView;
        this.storeProvider = relativeLayout;
        this.executorProvider = recyclerView2;
        this.primaryProvider = sliderView;
        this.secondaryProvider = textView;
        this.cacheProvider = textView2;
    }
}
