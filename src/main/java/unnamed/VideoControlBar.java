/*
 * Reward video overlay of labels laid out by RelativeLayout rules, with every action routed to the
 * owning BaseRewardVideoAdView. The constructor adds the mute, close, ad info, progress and
 * confirmation views, and the owner then drives them through the show, set and hide methods.
 * Opening the confirmation pauses the owner. Its two buttons each hide the confirmation first,
 * then either resume playback or end with onComplete.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The reward video's control bar, laid over the video: mute and close buttons, the progress,
 * the ad info and the close confirmation.
 */
public class VideoControlBar extends RelativeLayout {
    public final BaseRewardVideoAdView owner;
    public final TextView closeButton;
    public final TextView muteButton;
    public final ProgressBar progressBar;
    public final TextView adInfoView;
    /** Asks before closing without the reward: keep watching, or close. */
    public final LinearLayout confirmView;

    public VideoControlBar(Context context, BaseRewardVideoAdView owner) {
        super(context);
        this.owner = owner;

        muteButton = addLabel("静音", ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        // The bar only asks the owner to toggle; the label changes only when setMuteUi is called.
        muteButton.setOnClickListener(v -> this.owner.toggleMute());

        closeButton = addLabel("关闭", ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        // Starts hidden until showCloseButton; taps go through owner.onBackPressed, so they do
        // whatever the owner does on back.
        closeButton.setVisibility(GONE);
        closeButton.setOnClickListener(v -> this.owner.onBackPressed());

        adInfoView = addLabel("", ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        adInfoView.setVisibility(GONE);

        // The horizontal style gives a determinate bar that setProgress can fill; it spans the
        // full width along the bottom.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(progressBar, progressParams);

        // Added last, so it is drawn above the other children; it stays hidden until
        // showCloseConfirm.
        confirmView = new LinearLayout(context);
        confirmView.setOrientation(LinearLayout.VERTICAL);
        confirmView.setGravity(Gravity.CENTER);
        confirmView.setBackgroundColor(Color.WHITE);
        int padding = ScreenUtils.dp2px(context, 16);
        confirmView.setPadding(padding, padding, padding, padding);
        TextView question = new TextView(context);
        question.setTextColor(Color.BLACK);
        question.setText("观看完整视频才能获得奖励，确定关闭吗？");
        confirmView.addView(question);
        TextView keepWatching = label(context, "继续观看");
        // Hides the confirmation, then resumes the owner, undoing the pause from showCloseConfirm.
        keepWatching.setOnClickListener(v -> {
            confirmView.setVisibility(GONE);
            this.owner.onResume();
        });
        confirmView.addView(keepWatching);
        TextView close = label(context, "关闭");
        // Hides the confirmation and ends the ad through owner.onComplete.
        close.setOnClickListener(v -> {
            confirmView.setVisibility(GONE);
            this.owner.onComplete();
        });
        confirmView.addView(close);
        confirmView.setVisibility(GONE);
        LayoutParams confirmParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        confirmParams.addRule(CENTER_IN_PARENT);
        addView(confirmView, confirmParams);
    }

    /** White text on a dark, half see-through box. */
    public static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0x99000000);
        int padding = ScreenUtils.dp2px(context, 8);
        // Vertical padding is half the horizontal: 8 dp on the sides, 4 dp top and bottom.
        label.setPadding(padding, padding / 2, padding, padding / 2);
        return label;
    }

    /**
     * Two RelativeLayout rules place the label in a corner, e.g. ALIGN_PARENT_RIGHT with
     * ALIGN_PARENT_TOP for close.
     */
    public TextView addLabel(String text, int horizontalRule, int verticalRule) {
        TextView label = label(getContext(), text);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(label, params);
        return label;
    }

    public void showCloseButton() {
        closeButton.setVisibility(VISIBLE);
    }

    /** A close button that can't be clicked yet is dimmed. */
    public void setCloseClickable(boolean clickable) {
        // A disabled view fires no click listener, so a close tap does nothing until it is enabled
        // again; alpha 0.5 marks that state.
        closeButton.setEnabled(clickable);
        closeButton.setAlpha(clickable ? 1f : 0.5f);
    }

    public void setMuteClickable(boolean clickable) {
        muteButton.setEnabled(clickable);
        muteButton.setAlpha(clickable ? 1f : 0.5f);
    }

    public void setMuteUi(boolean muted) {
        // Shows the unmute text while muted, the mute text otherwise.
        muteButton.setText(muted ? "取消静音" : "静音");
    }

    /** The mute button's visibility (View.VISIBLE, GONE). */
    public void setMute(int visibility) {
        muteButton.setVisibility(visibility);
    }

    public void setProgress(int max, int progress) {
        // Max is set first because ProgressBar clamps progress to the current max; progress 30
        // against an old max of 10 would be stored as 10.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
    }

    public void hideProgress() {
        progressBar.setVisibility(GONE);
    }

    public void showAdInfo(String slotId) {
        adInfoView.setText("广告位 " + slotId);
        adInfoView.setVisibility(VISIBLE);
    }

    /** Shows the confirmation and pauses the video while it is open. */
    public void showCloseConfirm() {
        confirmView.setVisibility(VISIBLE);
        // The pause is paired with onResume or onComplete from the confirmation's buttons.
        owner.onPause();
    }
}
