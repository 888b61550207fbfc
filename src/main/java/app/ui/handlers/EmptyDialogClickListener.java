/*
 * Shared stateless no-op listener for dialog buttons that need a listener object but no action of
 * their own.
 */
package app.ui.handlers;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
