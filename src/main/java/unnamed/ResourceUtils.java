/*
 * Loads an image from the app's assets into a Drawable by file name; try-with-resources closes the
 * stream.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped in assets/, looked up by file name.
 */
public class ResourceUtils {

    /** Returns null when the asset is missing or is not an image. */
    public static Drawable getDrawable(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return Drawable.createFromStream(in, name);
        } catch (IOException e) {
            // Only a failure to open or read the asset lands here.
            return null;
        }
    }
}
