/*
 * Shows modal dialogs on the given activity: a message with an OK button, the same with a dismiss
 * listener, and a logout confirmation whose title and text come from string resources.
 */
package view;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.dorvinor.wrapper.R;

public class Alert {
    private Activity activity;

    public Alert(Activity activity) {
        this.activity = activity;
    }

    public void showAlert(String title, String msg) {
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.setTitle(title);
        alert.setMessage(msg);
        // OK only closes the dialog; show must be called on the UI thread.
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> dialog.dismiss());
        alert.show();
    }

    public void permissionAlert(String title, String msg){
        AlertDialog alert = new AlertDialog.Builder(activity).create();
        alert.setTitle(title);
        alert.setMessage(msg);
        alert.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog, which) -> dialog.dismiss());
        alert.setOnDismissListener(dialog -> {});
        alert.show();
    }

    public void logoutPopUp(){
        // The Yes handler has an empty body and Cancel passes no listener, so either button just
        // closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.logout))
                .setMessage(activity.getString(R.string.logout_msg))
                .setPositiveButton("Yes", (dialog, whichButton) -> {})
                .setNegativeButton("Cancel", null).show();
    }

}
