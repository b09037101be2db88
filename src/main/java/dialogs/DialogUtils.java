package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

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
