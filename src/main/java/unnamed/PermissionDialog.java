/*
 * Builds a borderless, untitled dialog whose content is a fixed-width vertical column: a small top
 * close control, a body supplied by the subclass, then a larger bottom close button, optionally
 * placed to the right of a narrow column of three stacked tabs. Tapping a tab stores its index in
 * selectedTab and opens a PermissionManager on that tab, whose show and dismiss events arrive at
 * onPermissionStateChanged. setMode picks the visible close control for the current orientation
 * and shifts the tab column to match, and onShow hands the on-screen bounds of contentContainer to
 * the BoundsCallback given to setCallback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base dialog with close buttons and an optional side column of privacy, permission and intro tabs.
 */
public abstract class PermissionDialog extends Dialog implements DialogInterface.OnShowListener {

    /**
     * Parent of the content column and, when enabled, the tab column; it becomes the dialog's
     * content view.
     */
    public RelativeLayout rootLayout;
    /**
     * This class never assigns it, so a subclass must set it in buildBody or buildHeader, because
     * the constructor's attachTipView call adds the tip view to it right after both run.
     */
    public ContentContainer contentContainer;
    public int styleId;
    public int mode = 0;
    /**
     * Tab index passed to PermissionManager.show: 0 for the privacy tab, 1 for permission, 2 for
     * intro, set by each tab's click handler just before launching.
     */
    public int selectedTab;
    public TextView detailText;
    public LinearLayout introColumn;
    public SettingsHolder settings;
    public LinearLayout contentColumn;
    public TipView tipView;
    public DataSource dataSource;
    public AdData appInfo;
    public FrameLayout topCloseWrapper;
    public Button topCloseButton;
    public Button bottomCloseButton;
    public LayoutConfig layoutConfig;
    public TextView titleText;
    public TextView subtitleText;
    public TextView captionText;
    public TextView introTitleText;
    public TextView introBodyText;
    public TextView introFooterText;
    public TextView labelText;
    /**
     * Both listeners are read only by attachTipView, so changing them has no effect on the tip
     * view until attachTipView runs again.
     */
    public DialogInterface.OnShowListener showListener;
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Dp values for the tab column's top margin: the small one for portrait in mode 0 and for mode
     * 1, the large one for mode 0 in any other orientation.
     */
    public float topMarginSmall = 20.0f;
    public float topMarginLarge = 45.0f;
    public BoundsCallback boundsCallback;


    public DialogController dialogController;
    public String permissionKey;

    /**
     * Shared by the top close wrapper and the bottom close button, so both dismiss the dialog the
     * same way.
     */
    public View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public PermissionDialog(final Context context, AdData adData,
                            DataSource adDataSource, LayoutConfig config,
                            String dialogFlag,
                            SettingsHolder settingsHolder,
                            DialogController controller,
                            int styleId) {
        super(context, android.R.style.Theme_Dialog);

        this.styleId = styleId;
        dialogController = controller;
        appInfo = adData;
        permissionKey = dialogFlag;
        dataSource = adDataSource;
        layoutConfig = config;
        settings = settingsHolder;

        // Taps outside the window are ignored rather than dismissing the dialog.
        setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        // A transparent window background means only the views built here and in the subclass are
        // visible, not the theme's frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFeatureDrawableAlpha(0, 0);
        // Window features must be requested before content is set, so this has to stay ahead of
        // buildLayout, which calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Order matters: attachTipView goes last because it adds into contentContainer. buildBody
        // and buildHeader run inside this constructor, before any subclass field initializers, so
        // they must not rely on those fields.
        buildLayout();
        buildHeader();
        attachTipView(adData, context);

    }

    public abstract void buildHeader();

    public abstract void buildBody();

    /**
     * When the tabs are enabled, their column is built and added to rootLayout first so its
     * generated id exists for the RIGHT_OF rule placing the content column beside it. The top
     * close wrapper is added before buildBody and the bottom button after it, which fixes their
     * top-to-bottom order.
     */
    private void buildLayout() {
        rootLayout = new RelativeLayout(getContext());
        int contentWidth = ScreenUtils.dp2px(getContext(), 266.67f);
        RelativeLayout.LayoutParams contentLayoutParams =
            new RelativeLayout.LayoutParams(contentWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentColumn = new LinearLayout(getContext());
        contentColumn.setOrientation(LinearLayout.VERTICAL);
        if (IntroPolicy.isIntroEnabled(appInfo)) {
            View introContainer = buildIntroColumn();
            contentLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
            contentLayoutParams.addRule(RelativeLayout.ALIGN_TOP);
            contentLayoutParams.addRule(RelativeLayout.RIGHT_OF, introContainer.getId());
        }
        rootLayout.addView(contentColumn, contentLayoutParams);
        buildTopCloseButton();
        buildBody();
        buildBottomCloseButton();
        setContentView(rootLayout);
    }

    /**
     * Creates a fresh PermissionManager on each call and opens it on selectedTab, forwarding its
     * show and dismiss callbacks to onPermissionStateChanged as true and false.
     */
    private void showPermissionDialog() {
        PermissionManager controller = new PermissionManager(getContext(), appInfo, permissionKey);
        controller.setListener(new PermissionManager.PermissionListener() {
            @Override
            public void onShow() {
                onPermissionStateChanged(true);
            }

            @Override
            public void dismiss() {
                onPermissionStateChanged(false);
            }
        });
        controller.show(selectedTab);
    }

    public static void launchPermissionDialog(final PermissionDialog currentDialog) {
        currentDialog.showPermissionDialog();
    }

    /**
     * Empty hook for subclasses, called with true when the permission view shows and false when it
     * is dismissed.
     */
    public void onPermissionStateChanged(boolean showing) {

    }

    /**
     * GradientDrawable takes eight radii, an x and y pair per corner in the order top-left,
     * top-right, bottom-right, bottom-left.
     */
    public Drawable createRoundedDrawable(int fillColor, float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadii(radii);
        return drawable;
    }

    /**
     * The first call creates the tip view, gives it a generated id and pins it to the right of
     * contentContainer; later calls hand a new builder to update on the existing view instead of
     * adding a second one. During construction the listeners are null unless buildBody or
     * buildHeader set them.
     */
    public void attachTipView(AdData adData, Context context) {
        TipView.Builder builder = new TipView.Builder(context, adData, permissionKey);
        builder.setOnShowListener(showListener);
        builder.setOnDismissListener(dismissListener);
        if (tipView == null) {
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tipView = builder.build();
            tipView.setId(IdUtils.generateViewId());
            contentContainer.addView(tipView, layoutParams);
        } else {
            tipView.update(builder);
        }
    }

    public void setShowListener(DialogInterface.OnShowListener listener) {
        showListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    public final View buildIntroColumn() {
        int topMargin = ScreenUtils.dp2px(getContext(), 20.0f);
        // In landscape, the top margin drops from 20dp to 10dp.
        if (Configuration.ORIENTATION_LANDSCAPE == ScreenUtils.getOrientation(getContext())) {
            topMargin = ScreenUtils.dp2px(getContext(), 10.0f);
        }
        introColumn = new LinearLayout(getContext());
        introColumn.setOrientation(LinearLayout.VERTICAL);
        // The column is 16dp wide, so each tab's label puts a newline between its two characters
        // to stack them vertically.
        RelativeLayout.LayoutParams introColumnLayoutParams =
                new RelativeLayout.LayoutParams(ScreenUtils.dp2px(getContext(), 16f),
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        introColumnLayoutParams.topMargin = topMargin;
        introColumn.setLayoutParams(introColumnLayoutParams);
        introColumn.setId(IdUtils.generateViewId());

        float cornerSize = ScreenUtils.dp2px(getContext(), 3f);
        // With cornerSize 3dp, top-left and bottom-left get 3dp radii and the right corners stay
        // square, so each tab is rounded only on its left edge.
        float[] corners = { cornerSize, cornerSize, 0.0f, 0.0f, 0.0f, 0.0f, cornerSize, cornerSize };
        int padding = ScreenUtils.dp2px(getContext(), 3f);

        TextView privacyText = new TextView(getContext());
        privacyText.setText("隐\n私");
        privacyText.setId(IdUtils.generateViewId());
        privacyText.setTextColor(Color.parseColor("#FFFFFF"));
        privacyText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        privacyText.setPadding(padding, padding, padding, padding);
        privacyText.setBackground(createRoundedDrawable(Color.parseColor("#333333"), corners));
        LinearLayout.LayoutParams privacyLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        TextView permissionText = new TextView(getContext());
        permissionText.setText("权\n限");
        permissionText.setTextColor(Color.parseColor("#FFFFFF"));
        permissionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        permissionText.setPadding(padding, padding, padding, padding);
        permissionText.setBackground(createRoundedDrawable(Color.parseColor("#333333"), corners));
        LinearLayout.LayoutParams permissionLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 4dp top margins on the second and third tabs space the three apart; the first tab
        // sits flush at the column's top margin.
        permissionLayoutParams.topMargin = ScreenUtils.dp2px(getContext(), 4);

        TextView introText = new TextView(getContext());
        introText.setText("介\n绍");
        introText.setTextColor(Color.parseColor("#FFFFFF"));
        introText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        introText.setPadding(padding, padding, padding, padding);
        introText.setBackground(createRoundedDrawable(Color.parseColor("#333333"), corners));
        LinearLayout.LayoutParams introLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        introLayoutParams.topMargin = ScreenUtils.dp2px(getContext(), 4);

        introColumn.addView(privacyText, privacyLayoutParams);
        introColumn.addView(permissionText, permissionLayoutParams);
        introColumn.addView(introText, introLayoutParams);

        rootLayout.addView(introColumn);

        // Each handler sets its own selectedTab value before launching, since showPermissionDialog
        // reads that field to choose the opening tab.
        permissionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 1;
                AdReportUtil.reportIntroClick(appInfo, permissionKey);
                launchPermissionDialog(PermissionDialog.this);
            }
        });

        privacyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 0;
                AdReportUtil.reportIntroClick(appInfo, permissionKey);
                launchPermissionDialog(PermissionDialog.this);
            }
        });

        introText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTab = 2;
                AdReportUtil.reportIntroClick(appInfo, permissionKey);
                launchPermissionDialog(PermissionDialog.this);
            }
        });

        return introColumn;
    }

    public void buildTopCloseButton() {
        // The 15.33dp icon button is made non-clickable so taps fall through to its 25dp wrapper,
        // which carries the dismiss listener and gives a larger target.
        int buttonDimension = ScreenUtils.dp2px(getContext(), 15.33f);
        FrameLayout.LayoutParams closeButtonParams =
            new FrameLayout.LayoutParams(buttonDimension, buttonDimension);
        closeButtonParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        topCloseButton = new Button(getContext());
        topCloseButton.setClickable(false);
        topCloseButton.setBackgroundDrawable(
            ResourceUtils.getDrawable(getContext(), "vivo_module_cha_ui_top_close.png"));
        topCloseButton.setLayoutParams(closeButtonParams);

        int wrapperDimension = ScreenUtils.dp2px(getContext(), 25);
        LinearLayout.LayoutParams wrapperParams =
                new LinearLayout.LayoutParams(wrapperDimension, wrapperDimension);
        wrapperParams.gravity = Gravity.RIGHT;
        topCloseWrapper = new FrameLayout(getContext());
        topCloseWrapper.setLayoutParams(wrapperParams);
        topCloseWrapper.addView(topCloseButton);
        contentColumn.addView(topCloseWrapper);
        topCloseWrapper.setOnClickListener(dismissClickListener);
    }

    public void buildBottomCloseButton() {
        bottomCloseButton = new Button(getContext());
        bottomCloseButton.setBackgroundDrawable(
                ResourceUtils.getDrawable(getContext(), "vivo_module_cha_ui_bottom_close.png"));
        // Built 33dp square with a 27dp gap above; updateLayoutForMode later replaces these params
        // with the same size and a gap chosen by mode and orientation.
        int closeButtonSize = ScreenUtils.dp2px(getContext(), 33);
        LinearLayout.LayoutParams bottomCloseParams =
            new LinearLayout.LayoutParams(closeButtonSize, closeButtonSize);
        bottomCloseParams.topMargin = ScreenUtils.dp2px(getContext(), 27);
        bottomCloseParams.gravity = Gravity.CENTER_HORIZONTAL;
        bottomCloseButton.setLayoutParams(bottomCloseParams);
        contentColumn.addView(bottomCloseButton);
        bottomCloseButton.setOnClickListener(dismissClickListener);
    }

    /**
     * Until setMode first calls this, both close controls stay visible as the constructor built
     * them. Each call builds fresh params for the bottom button, so the gap is replaced rather
     * than accumulated; a mode other than 0 or 1 leaves the views untouched.
     */
    public void updateLayoutForMode() {
        int buttonSize = ScreenUtils.dp2px(getContext(), 33);
        LinearLayout.LayoutParams buttonLayoutParams =
            new LinearLayout.LayoutParams(buttonSize, buttonSize);
        int screenOrientation = ScreenUtils.getOrientation(getContext());
        if (mode == 0) {
            // Mode 0 in portrait shows only the bottom close button, 27dp below the body. Any
            // other orientation shows only the top one and moves the side column down to 45dp.
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                buttonLayoutParams.topMargin = ScreenUtils.dp2px(getContext(), 27);
                buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                bottomCloseButton.setLayoutParams(buttonLayoutParams);
                bottomCloseButton.setVisibility(View.VISIBLE);
                topCloseWrapper.setVisibility(View.GONE);
                setIntroTopMargin(this.topMarginSmall);
            } else {
                topCloseWrapper.setVisibility(View.VISIBLE);
                bottomCloseButton.setVisibility(View.GONE);
                setIntroTopMargin(this.topMarginLarge);
            }
        } else if (mode == 1) {
            bottomCloseButton.setVisibility(View.VISIBLE);
            topCloseWrapper.setVisibility(View.GONE);
            // Mode 1 always shows the bottom close button. Its gap is 27dp in portrait, else 13dp.
            if (screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
                buttonLayoutParams.topMargin = ScreenUtils.dp2px(getContext(), 27);
            } else {
                buttonLayoutParams.topMargin = ScreenUtils.dp2px(getContext(), 13);
            }
            buttonLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            bottomCloseButton.setLayoutParams(buttonLayoutParams);
            setIntroTopMargin(this.topMarginSmall);
        }
    }

    /**
     * Dialog keeps a single show listener, so this replaces any set earlier; this class's onShow
     * reads boundsCallback when the dialog appears.
     */
    public void setCallback(BoundsCallback callback) {
        boundsCallback = callback;
        setOnShowListener(new ShowListenerAdapter<>(this));
    }


    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // Reports nothing unless the callback and contentContainer are both set and both lookups
        // return at least two values. A view at (40, 100) measuring 300 by 200 gives bounds 40,
        // 100, 340, 300.
        if (boundsCallback != null && contentContainer != null) {
            int[] location = ViewLocationUtils.getLocation(contentContainer);
            int[] size = ViewLocationUtils.getSize(contentContainer);
            if (location != null && location.length > 1 && size != null && size.length > 1) {
                int left = location[0];
                int top = location[1];
                boundsCallback.onWindowBoundsChanged(
                        dialogInterface,
                        left,
                        top,
                        left + size[0],
                        top + size[1]);
            }
        }
    }

    /**
     * The margin is in dp. This does nothing when the side column is disabled or not yet built.
     */
    public void setIntroTopMargin(float marginDp) {
        if (!IntroPolicy.isIntroEnabled(this.appInfo)) {
            return;
        }
        if (this.introColumn != null) {
            // The cast holds because buildIntroColumn gave the column RelativeLayout params; the
            // converted margin replaces the old one rather than adding to it.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) this.introColumn.getLayoutParams();
            layoutParams.topMargin = ScreenUtils.dp2px(getContext(), marginDp);
            this.introColumn.setLayoutParams(layoutParams);
        }
    }

    public void setMode(int newMode) {
        mode = newMode;
        updateLayoutForMode();
    }

    /**
     * Receives the dialog and the content container's edges, with right and bottom computed as
     * left plus width and top plus height.
     */
    public interface BoundsCallback {
        void onWindowBoundsChanged(DialogInterface dialogInterface, int left, int top, int right, int bottom);
    }

}
