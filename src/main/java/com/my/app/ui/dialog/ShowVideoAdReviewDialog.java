/*
 * Builds a full-screen countdown with a close button and a 15-second timer that starts in onStart.
 * The close button and any dismissal call finish(false), and the timer's end calls finish(true).
 * finish runs only once and restores the orientation that onStart saved, so the listener hears
 * exactly one result.
 */
package com.my.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The app's review dialog, shown instead of a reward video: a countdown that the user watches to its
 * end (success, with the time watched in ms) or closes before it (failure). Screen mode 2 shows it
 * in landscape, any other in portrait; the activity's orientation comes back on dismiss.
 */
public class ShowVideoAdReviewDialog extends Dialog {
    public static final long DURATION_MS = 15000;

    public interface Listener {
        void onSuccess(long rewardTime);

        void onFailure();
    }

    public Context host;
    public Listener listener;
    public int screenMode;
    public TextView countdownText;
    public Button closeButton;
    public CountDownTimer timer;
    public long startTime;
    public boolean finished;
    /**
     * Filled in onStart from the host activity; if finish runs before onStart, the activity is set
     * back to UNSPECIFIED.
     */
    public int previousOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Calling show here runs onStart, which starts the countdown, so the returned dialog is
     * already counting.
     */
    public static ShowVideoAdReviewDialog show(Context context, Listener listener, int screenMode) {
        ShowVideoAdReviewDialog dialog = new ShowVideoAdReviewDialog(context, listener, screenMode);
        dialog.show();
        return dialog;
    }

    public ShowVideoAdReviewDialog(Context context, Listener listener, int screenMode) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.host = context;
        this.listener = listener;
        this.screenMode = screenMode;
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        countdownText = new TextView(context);
        countdownText.setTextColor(Color.WHITE);
        countdownText.setTextSize(20);
        root.addView(countdownText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        closeButton = new Button(context);
        closeButton.setText("Close");
        closeButton.setOnClickListener(v -> finish(false));
        root.addView(closeButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        setCanceledOnTouchOutside(false);
        // Back or any other dismissal before the end counts as closing early.
        setOnDismissListener(d -> finish(false));
        // Shows the full time, Reward in 15 s, before the first tick arrives.
        showRemaining(DURATION_MS);
        // Created here but not started, so the time counts from when the dialog shows, not from
        // construction.
        timer = new CountDownTimer(DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showRemaining(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finish(true);
            }
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            previousOrientation = activity.getRequestedOrientation();
            // Any mode other than 2, for example 0 or 1, gives portrait.
            activity.setRequestedOrientation(screenMode == 2 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        startTime = SystemClock.elapsedRealtime();
        timer.start();
    }

    public void showRemaining(long ms) {
        // Rounds up to whole seconds: 14001 ms gives (14001 + 999) / 1000 = 15, while 14000 ms
        // gives 14.
        countdownText.setText("Reward in " + (ms + 999) / 1000 + " s");
    }

    /** Ends the dialog once: stops the countdown, restores the orientation, tells the listener. */
    public void finish(boolean success) {
        if (finished) {
            return;
        }
        // Set before dismiss, so the dismiss listener's finish(false) call returns at the guard
        // instead of reporting a failure after a success.
        finished = true;
        // Stops the countdown so that onFinish cannot report success after an early close.
        timer.cancel();
        if (host instanceof Activity) {
            ((Activity) host).setRequestedOrientation(previousOrientation);
        }
        dismiss();
        if (success) {
            // Time since onStart, close to 15000 ms when the countdown ran to its end.
            listener.onSuccess(SystemClock.elapsedRealtime() - startTime);
        } else {
            listener.onFailure();
        }
    }
}
