/*
 * Filters broadcasts down to a successful SMS Retriever result, then takes the message text and
 * passes the matched code to the listener held in a static field. That field is read on every
 * broadcast, so whatever listener is set at that moment receives the code.
 */
package com.tornevo.core.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever's broadcast and hands the OTP (the first run of 4 to 8 digits in the
 * message) to {@link #callback}, which the OTP screen sets once the retriever has started.
 */
public class AutoReadOTPReceiver extends BroadcastReceiver {

    /** Receives the OTP read from an SMS. */
    public interface OtpListener {
        void onOtpReceived(String otp);
    }

    /**
     * Companion holds no members, and its private constructor makes this its only instance.
     */
    public static final Companion Companion = new Companion();

    /** Where a read OTP goes; null when no OTP screen waits for one. */
    public static OtpListener callback;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * find takes the first match, and the quantifier is greedy. So "Code 123456" yields 123456,
     * and a run of ten digits yields its first eight. A message with no run of at least four
     * digits calls nothing.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("(\\d{4,8})");

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A missing or unsuccessful status, such as a timeout, ends the handling without calling
        // the listener.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null || status.getStatusCode() != CommonStatusCodes.SUCCESS) {
            return;
        }
        String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
        // When no listener is set, the broadcast is dropped and its code is not kept.
        if (message == null || callback == null) {
            return;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        if (matcher.find()) {
            callback.onOtpReceived(matcher.group(1));
        }
    }
}
