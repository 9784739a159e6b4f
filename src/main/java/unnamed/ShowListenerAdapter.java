/*
 * Forwards onShow to a wrapped listener of any OnShowListener type, passing the same dialog
 * interface along unchanged.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * A show listener that passes the show on to the listener it is handed (the dialog itself).
 */
public class ShowListenerAdapter<T extends DialogInterface.OnShowListener>
        implements DialogInterface.OnShowListener {

    public T target;

    public ShowListenerAdapter(T target) {
        this.target = target;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        target.onShow(dialog);
    }
}
