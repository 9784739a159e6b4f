/*
 * Builds, in code, and shows a dialog with one of three texts about the ad's app. show picks a
 * title and a body by tab. It then lays out a white vertical column of title, scrolling body and
 * close button, and routes the dialog's show and dismiss events to the listener. The listener is
 * looked up when each event fires, not captured when show is called.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The permission view: a dialog with the ad's app's privacy policy (tab 0), its permissions
 * (tab 1) or its introduction (tab 2). Its listener hears when it shows and when it is dismissed.
 */
public class PermissionManager {

    public interface PermissionListener {
        void onShow();

        void dismiss();
    }

    public Context context;
    public AdData adData;
    public String permissionKey;
    public PermissionListener listener;
    public Dialog dialog;

    public PermissionManager(Context context, AdData adData, String permissionKey) {
        this.context = context;
        this.adData = adData;
        this.permissionKey = permissionKey;
    }

    public void setListener(PermissionListener listener) {
        this.listener = listener;
    }

    public void show(int tab) {
        // Missing ad data or app info leaves the body null, so the dialog shows empty text rather
        // than failing.
        AdAppInfo info = adData == null ? null : adData.getAppInfo();
        String title;
        String body = null;
        if (tab == 0) {
            title = "隐私政策";
            body = info == null ? null : info.privacyPolicy;
        } else if (tab == 1) {
            title = "权限列表";
            // Permissions are joined one per line; a null list leaves the body empty.
            body = info == null || info.permissions == null ? null : String.join("\n", info.permissions);
        } else {
            // Any tab other than 0 or 1, negative ones included, shows the introduction.
            title = "应用介绍";
            body = info == null ? null : info.introduction;
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp of padding, rounded to pixels; at density 2 this is 32 px.
        int padding = ScreenUtils.dp2px(context, 16);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleText = new TextView(context);
        titleText.setId(android.R.id.title);
        titleText.setText(title);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        layout.addView(titleText);

        TextView bodyText = new TextView(context);
        bodyText.setId(android.R.id.message);
        bodyText.setText(body);
        bodyText.setTextColor(Color.DKGRAY);
        bodyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(bodyText);
        // Height 0 with weight 1 gives the scroll view the space left over by the title and the
        // button, so a long body scrolls while the close button stays visible.
        layout.addView(scroll, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button close = new Button(context);
        close.setText("关闭");
        // Dismissing here fires the dismiss listener set below, so closing reaches the listener.
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(close);

        dialog.setContentView(layout);
        dialog.setOnShowListener(d -> {
            if (listener != null) {
                listener.onShow();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.dismiss();
            }
        });
        dialog.show();
    }
}
