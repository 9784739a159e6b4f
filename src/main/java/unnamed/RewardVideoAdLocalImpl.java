/*
 * Implements RewardVideoAd by opening a review dialog instead of playing a video. show() opens the
 * dialog, and the dialog's result sets the rewarded flag and reward time that isRewarded() and
 * getRewardTime() later return. Either result calls the close listener if one is set; only a
 * success with a listener present also reports a task on a background thread. The ad always
 * reports itself ready and returns null for its unit and session ids.
 */
package unnamed;

import android.content.Context;

import com.my.app.ui.dialog.ShowVideoAdReviewDialog;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdLocalImpl implements RewardVideoAd {
    public Context context;
    public static final String TAG = "RewardVideoAdLocalImpl";
    public AdCloseListener listener;
    /**
     * Defaults to 1 and is handed to the dialog on each show(), so setScreenMode only affects
     * dialogs opened after the call.
     */
    public int screenMode = 1;
    public boolean rewarded;
    public long rewardTime;

    public RewardVideoAdLocalImpl(Context context, AdCloseListener listener) {
        this.context=context;
        this.listener = listener;
    }

    @Override
    public String getAdUnitId() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        // A new empty map is returned on every call, so changes made to it are not kept;
        // setMediaExtraInfo also discards what it is given.
        return new HashMap<String, Object>();
    }

    @Override
    public void setMediaExtraInfo(Map<String, Object> extraInfo) {

    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isRewarded() {
        return rewarded;
    }

    @Override
    public void show(Context context) {
        ShowVideoAdReviewDialog.show(context, new ShowVideoAdReviewDialog.Listener() {
            @Override
            public void onSuccess(long rewardTime) {
                RewardVideoAdLocalImpl.this.rewarded = true;
                RewardVideoAdLocalImpl.this.rewardTime = rewardTime;
                if (listener != null) {
                    listener.onClose();
                    // The task report runs on a new thread after onClose has already fired, so
                    // closing never waits for it; the result data is only logged when the report
                    // returns no error.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            TaskResult resultData = TaskRepository.getInstance().reportTask("task_show_review_ad");

                            if (resultData.getError() == null) {
                                AppLog.d(TAG, "data:" + resultData.getData());

                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onFailure() {
                // rewardTime is left unchanged, so after an earlier success getRewardTime still
                // returns that earlier time.
                RewardVideoAdLocalImpl.this.rewarded = false;
                if (listener != null) {
                    listener.onClose();
                }
            }
        }, screenMode);


    }

    @Override
    public void setListener(AdCloseListener listener) {
        this.listener = listener;

    }

    @Override
    public long getRewardTime() {
        return rewardTime;
    }
}
