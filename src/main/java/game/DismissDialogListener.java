/*
 * Click listener that dismisses the dialog held in the given activity's dialog field.
 */
package game;

import android.view.View;

import com.jalrovo.shwru.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public DismissDialogListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss(); // Chiudo il dialog
    }

}
