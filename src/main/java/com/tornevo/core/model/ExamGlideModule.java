/*
 * Hooks into Glide's setup through AppGlideModule. registerComponents passes EncryptedSource,
 * InputStream and a new EncryptedDataFetcherFactory.Factory to the registry's b method.
 */
package com.tornevo.core.model;

import android.content.Context;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import loader.EncryptedDataFetcherFactory;

import source.EncryptedSource;

public class ExamGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.b(EncryptedSource.class, InputStream.class,
                new EncryptedDataFetcherFactory.Factory());
    }

}
