package dialogs;

import android.content.Context;
import android.content.DialogInterface;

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
}
