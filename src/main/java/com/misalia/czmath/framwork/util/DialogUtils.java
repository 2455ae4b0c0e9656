/*
 * Builds the app's custom-styled dialogs: a loading box, a generic two-button prompt with its
 * leave-page preset, and a "do not ask again" confirm. Each sizes its window as a share of screen
 * width before use. The two-button builders only wire the caller's listeners and return the dialog
 * unshown, so callers show and dismiss it. showCheckDialog shows itself, dismisses on either
 * button and may persist a preference before running the callback.
 */
package com.misalia.czmath.framwork.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.ExtraKeys;

/**
 * Builders for common dialogs; createLoadingDialog, createTwoChoiceDialog and
 * createDoubleButtonDialog return unshown, showCheckDialog shows its dialog.
 */
public class DialogUtils {

    public static Dialog createLoadingDialog(Context context, String tv) {

        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is 70% of the screen, truncated: on a 1080-pixel-wide display this gives 756
        // pixels.
        lp.width = (int) (0.7 * context.getResources().getDisplayMetrics().widthPixels);

        TextView titleTxtv = (TextView) dialog.findViewById(R.id.tvLoad);
        // A null or zero-length text falls back to the default progress string resource.
        if(null==tv||0==tv.length()){
            titleTxtv.setText(R.string.pgdialog_precess);

        }else{
            titleTxtv.setText(tv);
        }
        return dialog;
    }

    public static Dialog createTwoChoiceDialog(Context context,String msg,String cancelName,String confirmName,View.OnClickListener cancelListener,View.OnClickListener confirmListener) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_confirm);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // Width is 80% of the screen, so 1080 pixels gives 864.
        lp.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);

        lp.gravity = Gravity.CENTER;
        // Tapping outside won't close it, leaving the buttons as the only way out.
        dialog.setCanceledOnTouchOutside(false);
        Button cancel_button = (Button) dialog.findViewById(R.id.cancel_button);
        Button confirm_button = (Button) dialog.findViewById(R.id.confirm_button);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.msg);
        cancel_button.setText(cancelName);
        confirm_button.setText(confirmName);
        tv_msg.setText(msg);
        // The listeners are attached as given; no dismiss is added, so each listener must close
        // the dialog itself.
        confirm_button.setOnClickListener(confirmListener);
        cancel_button.setOnClickListener(cancelListener);
        return dialog;
    }

    /**
     * Two-choice dialog asking whether to leave the current page; the listeners must dismiss it.
     */
    public static Dialog createDoubleButtonDialog(Context context, View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Fills the generic prompt with the exit message and the standard cancel and confirm
        // labels.
        return createTwoChoiceDialog(context, context.getString(R.string.dialog_exit_msg),
                context.getString(R.string.dialog_cancel), context.getString(R.string.dialog_confirm),
                cancelListener, confirmListener);
    }

    /**
     * Shows a confirm dialog with a "do not ask again" box. Confirming with the box ticked stores
     * practiceAgain=true for the current platform, so the caller skips the dialog next time.
     */
    public static void showCheckDialog(final Context context, final ConfirmCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_check);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);
        lp.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        // Kept final so the confirm listener can read its state at click time.
        final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.cb_no_more);
        dialog.findViewById(R.id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the callback is not run and nothing is stored.
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.confirm_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written only when ticked; confirming unticked leaves any earlier
                // stored value as it was.
                if (checkBox.isChecked()) {
                    PrefsUtils.put(context, ExtraKeys.spName, ExtraKeys.practiceAgain, true);
                }
                // The dialog is closed before the callback runs, so the callback can open new
                // screens or dialogs freely.
                dialog.dismiss();
                callback.onConfirm();
            }
        });
        dialog.show();
    }

    /**
     * Run only on confirm, after the dialog is dismissed and any preference is written.
     */
    public interface ConfirmCallback {
        void onConfirm();
    }
}
