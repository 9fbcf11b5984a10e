/*
 * Shared stateless dialog click listener whose onClick ignores the dialog and button index, so a
 * click does nothing.
 */
package app.campaign.state;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
