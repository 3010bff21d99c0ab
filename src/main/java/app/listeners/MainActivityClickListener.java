/*
 * Handles main-screen clicks for the preferences screen, social and web links, and showing the
 * coupon field, chosen by the action code. Every link action goes through the activity's openUrl.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PreferenceCategoryActivity;

import java.util.Objects;

public final class MainActivityClickListener implements View.OnClickListener {
  public final int action;
  public final MainActivity activity;

  public MainActivityClickListener(MainActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        activity.startActivity(new Intent(activity, PreferenceCategoryActivity.class));
        break;
      case 1:
        Objects.requireNonNull(activity);
        try {
          // Reading package info throws NameNotFoundException when the package com.facebook.katana
          // is not installed.
          PackageManager packageManager = activity.getPackageManager();
          String baseUrl;

          try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;

            // the link prefix depends on the installed Facebook app version
            if (versionCode >= 3002850) {
              baseUrl = "fb://facewebmodal/f?href=";
            } else {
              baseUrl = "fb://page/";
            }
          } catch (PackageManager.NameNotFoundException e) {
            // A missing package is not treated as an error here, and an empty prefix is passed on.
            baseUrl = "";
          }

          activity.openUrl(baseUrl);
        } catch (Exception e) {
          activity.openUrl("");
          e.printStackTrace();
        }
        break;
      case 2:
        activity.openUrl("");
        break;
      // Actions 2 and 3 do the same thing.
      case 3:
        activity.openUrl("");
        break;
      default:
        // The coupon layout is shown.
        activity.paymentsBinding.couponLayout.setVisibility(View.VISIBLE);
        break;
    }
  }
}
