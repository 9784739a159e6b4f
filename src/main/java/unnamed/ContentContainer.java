/*
 * Plain RelativeLayout with only the one-argument constructor, so it is built in code and cannot
 * be inflated from XML.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The view holding a permission dialog's body; the tip view is added to it on the right.
 */
public class ContentContainer extends RelativeLayout {

    public ContentContainer(Context context) {
        super(context);
    }
}
