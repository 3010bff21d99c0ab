/*
 * Loads the image extra into a full-screen ImageView with Glide.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import app.listeners.BaseActivity;

import com.bumptech.glide.Glide;
import com.tornevo.dream_classes.R;

/** A doubt's or a comment's image, full size: the {@code image} extra its callers pass. */
public class FullImageViewActivity extends BaseActivity {

    public ImageView imageView;

    public String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        imageView = findViewById(R.id.full_image);
        image = getIntent().getStringExtra("image");
        // Glide.with(this) ties the load to the activity's lifecycle, so it is cancelled when the
        // screen is destroyed.
        Glide.with(this).load(image).into(imageView);
    }
}
