package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.valdavel.news.R;

/**
 * The app's message dialogs.
 */
public class DialogUtils {
    /**
     * Shows msg with an OK button that runs okListener; dismissListener runs however the dialog closes.
     */
    public static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener okListener,
            DialogInterface.OnDismissListener dismissListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, okListener)
                .setOnDismissListener(dismissListener)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A dialog with msg and two buttons, not shown yet.
     */
    public static AlertDialog createDialog(Context context, String msg, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .create();
    }

    /**
     * The my-notification dialog: title and msg, an OK button that opens the notification (openListener) and a
     * cancel button (closeListener). Not shown yet.
     */
    public static AlertDialog createNotificationDialog(Context context, String msg, String title,
            DialogInterface.OnClickListener openListener, DialogInterface.OnClickListener closeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, openListener)
                .setNegativeButton(android.R.string.cancel, closeListener)
                .create();
    }

    /**
     * The dialog shown once some time after the first launch: it points at the settings, which goToSettings
     * opens. Not shown yet.
     */
    public static AlertDialog createTimedDialog(Context context, DialogInterface.OnClickListener goToSettings) {
        return new AlertDialog.Builder(context)
                .setMessage(R.string.timed_dialog_msg)
                .setPositiveButton(android.R.string.ok, goToSettings)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private static AlertDialog loading;

    /**
     * Shows msg with an OK button.
     */
    public static AlertDialog showMessage(Context context, String msg) {
        return showDialog(context, msg, null, null);
    }

    /**
     * Shows the loading dialog, which stays until {@link #dismissLoading()}.
     */
    public static void showLoading(Context context) {
        dismissLoading();
        loading = new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * Shows msg with an OK button that runs okListener.
     */
    public static AlertDialog showAlert(Context context, String msg, DialogInterface.OnClickListener okListener) {
        return showDialog(context, msg, okListener, null);
    }
}
