/*
 * Drives PermissionDialog under Robolectric through a small subclass that supplies a fixed-height
 * body and records permission view state changes. Tests show the dialog and idle the main looper
 * so posted work runs before they check anything. They check the reported content bounds, the tip
 * text, the three intro tabs and the views they open, and the close buttons. They also check the
 * layout of a dialog without app info and how setMode moves buttons and margins in portrait and
 * landscape.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    /** The caller's subclass: its body is a 200dp content container. */
    static class TestDialog extends PermissionDialog {
        /**
         * Holds one entry per onPermissionStateChanged call: true when a tab's view opens, false
         * when it closes.
         */
        final List<Boolean> states = new ArrayList<>();

        TestDialog(Activity activity, AdData ad) {
            super(activity, ad, new DataSource(), new LayoutConfig(), "key", new SettingsHolder(),
                    null, 0);
        }

        @Override
        public void buildBody() {
            // The body must be assigned to contentContainer and added to contentColumn, because
            // the tests read its position and size through those fields.
            contentContainer = new ContentContainer(getContext());
            contentColumn.addView(contentContainer, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(getContext(), 200)));
        }

        @Override
        public void buildHeader() {
        }

        @Override
        public void onPermissionStateChanged(boolean shown) {
            states.add(shown);
        }
    }

    /**
     * The tip text comes from name and versionName. The three intro tabs show privacyPolicy, the
     * permissions joined by newlines, and the introduction.
     */
    private static AdData ad(String name) {
        AdAppInfo info = new AdAppInfo();
        info.name = name;
        info.versionName = "1.2";
        info.privacyPolicy = "policy";
        info.permissions = Arrays.asList("camera", "storage");
        info.introduction = "intro";
        AdData ad = new AdData();
        ad.setAppInfo(info);
        return ad;
    }

    private static TestDialog show(AdData ad) {
        TestDialog dialog = new TestDialog(Robolectric.setupActivity(Activity.class), ad);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void tabsOpenPermissionViewAndCloseButtonsDismiss() {
        TestDialog dialog = new TestDialog(Robolectric.setupActivity(Activity.class), ad("App"));
        int[] bounds = new int[4];
        // The callback copies left, top, right and bottom into bounds, so they can be compared
        // after show.
        dialog.setCallback((d, l, t, r, b) -> System.arraycopy(new int[] {l, t, r, b}, 0, bounds, 0, 4));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog.rootLayout, dialog.contentColumn.getParent());
        int[] at = ViewLocationUtils.getLocation(dialog.contentContainer);
        // At the default test density one dp is one pixel, so the 200dp body is 200 pixels high.
        assertEquals(200, dialog.contentContainer.getHeight());
        // The reported bounds are the container's on-screen rectangle: its location plus its width
        // and its height.
        assertEquals(Arrays.toString(new int[] {at[0], at[1], at[0] + dialog.contentContainer.getWidth(),
                at[1] + 200}), Arrays.toString(bounds));
        assertEquals("App | 1.2", dialog.tipView.getText().toString());
        assertTrue(dialog.topCloseButton.getBackground() instanceof BitmapDrawable);
        assertTrue(dialog.bottomCloseButton.getBackground() instanceof BitmapDrawable);

        String[] texts = {"policy", "camera\nstorage", "intro"};
        assertEquals(3, dialog.introColumn.getChildCount());
        for (int tab = 0; tab < 3; tab++) {
            dialog.introColumn.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each tab click opens a separate dialog, and the newest one shows the tab's text in
            // the standard message view.
            Dialog view = ShadowDialog.getLatestDialog();
            assertEquals(texts[tab], ((TextView) view.findViewById(android.R.id.message)).getText().toString());
            assertEquals(tab, dialog.selectedTab);
            assertEquals(List.of(true), dialog.states);
            view.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(true, false), dialog.states);
            // Cleared so that each tab starts from an empty record.
            dialog.states.clear();
        }

        // The top close wrapper and the bottom close button both dismiss the dialog. It is shown
        // again in between so the second one has something to close.
        dialog.topCloseWrapper.performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.bottomCloseButton.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void introOffHasNoColumnAndTipUpdatesInPlace() {
        // Without app info, no intro column is built, the root holds only the content column, and
        // the tip stays hidden.
        TestDialog dialog = show(new AdData());
        assertNull(dialog.introColumn);
        assertEquals(1, dialog.rootLayout.getChildCount());
        assertEquals(View.GONE, dialog.tipView.getVisibility());

        TipView tip = dialog.tipView;
        List<DialogInterface> shown = new ArrayList<>();
        dialog.setShowListener(shown::add);
        // Attaching again must reuse the existing tip view, keep one child in the container, pin
        // the tip to the right and refresh its text.
        dialog.attachTipView(ad("Other"), dialog.getContext());
        assertSame(tip, dialog.tipView);
        assertEquals(1, dialog.contentContainer.getChildCount());
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tip.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("Other | 1.2", tip.getText().toString());
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the tip opens a dialog, and the show listener receives exactly that dialog.
        assertEquals(List.of(ShadowDialog.getLatestDialog()), shown);
    }

    @Test
    public void portraitModes() {
        TestDialog dialog = show(ad("App"));
        // In portrait both modes keep the bottom close button and hide the top one; mode 1 also
        // gives the bottom button a top margin of 27.
        dialog.setMode(0);
        assertEquals(View.VISIBLE, dialog.bottomCloseButton.getVisibility());
        assertEquals(View.GONE, dialog.topCloseWrapper.getVisibility());
        dialog.setMode(1);
        assertEquals(View.VISIBLE, dialog.bottomCloseButton.getVisibility());
        assertEquals(View.GONE, dialog.topCloseWrapper.getVisibility());
        assertEquals(27, ((LinearLayout.LayoutParams) dialog.bottomCloseButton.getLayoutParams()).topMargin);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeModesAndMissingLocation() {
        TestDialog dialog = new TestDialog(Robolectric.setupActivity(Activity.class), ad("App"));
        // Before any mode is set, the intro column's top margin is 10.
        RelativeLayout.LayoutParams column = (RelativeLayout.LayoutParams) dialog.introColumn.getLayoutParams();
        assertEquals(10, column.topMargin);
        // In landscape, mode 0 switches to the top close button and moves the column down to 45.
        // Mode 1 brings back the bottom button with margin 13 and sets the column to 20.
        dialog.setMode(0);
        assertEquals(View.GONE, dialog.bottomCloseButton.getVisibility());
        assertEquals(View.VISIBLE, dialog.topCloseWrapper.getVisibility());
        assertEquals(45, ((RelativeLayout.LayoutParams) dialog.introColumn.getLayoutParams()).topMargin);
        dialog.setMode(1);
        assertEquals(View.VISIBLE, dialog.bottomCloseButton.getVisibility());
        assertEquals(View.GONE, dialog.topCloseWrapper.getVisibility());
        assertEquals(13, ((LinearLayout.LayoutParams) dialog.bottomCloseButton.getLayoutParams()).topMargin);
        assertEquals(20, ((RelativeLayout.LayoutParams) dialog.introColumn.getLayoutParams()).topMargin);

        // Not in a window yet: no location, so no bounds are reported.
        List<Integer> calls = new ArrayList<>();
        dialog.setCallback((d, l, t, r, b) -> calls.add(l));
        // onShow is called directly on a dialog that was never shown, so its content has no window
        // location.
        dialog.onShow(dialog);
        assertEquals(List.of(), calls);
    }
}
