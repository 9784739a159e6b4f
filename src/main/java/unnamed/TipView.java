/*
 * Builds and refreshes the tap-to-open app information tip. Builder collects the ad, permission
 * key and listeners; build makes the view and passes the builder to update, which copies them into
 * fields and then sets the text or hides the view. A tap creates a fresh PermissionManager for the
 * current ad and key. It forwards that manager's show and dismiss callbacks to whatever listeners
 * the fields hold at that moment.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * The small tip on the right of a permission dialog's content: one line of the ad's app
 * information (name, version, developer). A tap opens the app's introduction in the permission
 * view, whose showing and dismissal reach the listeners given through the builder.
 */
public class TipView extends TextView {

    public AdData adData;
    public String permissionKey;
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;

    public TipView(Context context) {
        super(context);
        // 3 dp on every side, converted to pixels for this screen's density.
        int padding = ScreenUtils.dp2px(context, 3);
        setPadding(padding, padding, padding, padding);
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(v -> showIntro());
    }

    /** Takes the builder's ad, key and listeners; hidden when the ad has no app information. */
    public void update(Builder builder) {
        // Only the builder's current values are copied, so listeners set on the builder later are
        // not seen until update runs again.
        adData = builder.adData;
        permissionKey = builder.permissionKey;
        showListener = builder.showListener;
        dismissListener = builder.dismissListener;
        AdAppInfo info = adData == null ? null : adData.getAppInfo();
        if (info == null) {
            setText(null);
            setVisibility(View.GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        // Null or empty parts are skipped and the rest are joined with " | ". For example, name
        // "Game", no version and developer "Studio" give "Game | Studio". With all three missing
        // the view stays visible with empty text.
        for (String part : new String[] {info.name, info.versionName, info.developer}) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() == 0 ? "" : " | ").append(part);
            }
        }
        setText(text);
        setVisibility(View.VISIBLE);
    }

    private void showIntro() {
        // A new manager per tap, so each dialog gets the ad and key held at tap time.
        PermissionManager manager = new PermissionManager(getContext(), adData, permissionKey);
        manager.setListener(new PermissionManager.PermissionListener() {
            @Override
            public void onShow() {
                if (showListener != null) {
                    // Both callbacks pass the manager's dialog as the DialogInterface, and do
                    // nothing when no listener was given.
                    showListener.onShow(manager.dialog);
                }
            }

            @Override
            public void dismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss(manager.dialog);
                }
            }
        });
        manager.show(2);
    }

    public static class Builder {
        public Context context;
        public AdData adData;
        public String permissionKey;
        public DialogInterface.OnShowListener showListener;
        public DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context, AdData adData, String permissionKey) {
            this.context = context;
            this.adData = adData;
            this.permissionKey = permissionKey;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public TipView build() {
            TipView view = new TipView(context);
            view.update(this);
            return view;
        }
    }
}
