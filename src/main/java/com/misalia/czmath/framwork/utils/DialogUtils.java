package com.misalia.czmath.framwork.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.widgets.global.getphoto.ActionSheet;

/**
 * Builders for common dialogs; loadDialog and confirmDialog return unshown, showActionSheet
 * returns an already showing sheet.
 */
public class DialogUtils {

    /**
     * Theme applied to every action sheet built here.
     */
    private static int defaultActionSheetStyle = R.style.ActionSheetStyleIOS7;

    /**
     * Loading dialog at 70% of screen width; a null or empty tv falls back to the default progress
     * text.
     */
    public static Dialog loadDialog(Context context, String tv) {

        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // E.g. a 1080 px wide screen gives 756 px; the cast truncates any fraction.
        lp.width = (int) (0.7 * context.getResources().getDisplayMetrics().widthPixels);

        TextView titleTxtv = (TextView) dialog.findViewById(R.id.tvLoad);
        if(null==tv||0==tv.length()){
            titleTxtv.setText(R.string.pgdialog_precess);

        }else{
            titleTxtv.setText(tv);
        }
        return dialog;
    }

    /**
     * Two-button confirm dialog at 80% width, centred; touches outside do not cancel it, and
     * clicks only run the given listeners, so they must dismiss it.
     */
    public static Dialog confirmDialog(Context context,String msg,String canceName,String confirmName,View.OnClickListener cancelListener,View.OnClickListener confirmlistener) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_confirm);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        // E.g. a 1080 px wide screen gives 864 px.
        lp.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);

        lp.gravity = Gravity.CENTER;
        dialog.setCanceledOnTouchOutside(false);
        Button cancel_button = (Button) dialog.findViewById(R.id.cancel_button);
        Button confirm_button = (Button) dialog.findViewById(R.id.confirm_button);
        TextView tv_msg = (TextView) dialog.findViewById(R.id.msg);
        cancel_button.setText(canceName);
        confirm_button.setText(confirmName);
        tv_msg.setText(msg);
        confirm_button.setOnClickListener(confirmlistener);
        cancel_button.setOnClickListener(cancelListener);
        return dialog;
    }

    /**
     * Shorthand with no dismiss listener; tapping an item dismisses the sheet.
     */
    public static com.misalia.czmath.widgets.global.getphoto.ActionSheet showActionSheet(
            Context mContext, String[] items, boolean touchOutside,
            com.misalia.czmath.widgets.global.getphoto.ActionSheet.ItemClikListener itemClikListener,
            String cancelStr, com.misalia.czmath.widgets.global.getphoto.ActionSheet.CancelClickListener cancelClickListener) {
        return showActionSheet(mContext, items, touchOutside, itemClikListener, cancelStr, cancelClickListener, null, true);

    }

     /**
      * No title, default theme; isItemClickAutoDismiss decides whether an item tap closes the
      * sheet.
      */
     public static com.misalia.czmath.widgets.global.getphoto.ActionSheet showActionSheet(
            Context mContext, String[] items, boolean touchOutside,
            com.misalia.czmath.widgets.global.getphoto.ActionSheet.ItemClikListener itemClikListener,
            String cancelStr, com.misalia.czmath.widgets.global.getphoto.ActionSheet.CancelClickListener cancelClickListener,
            com.misalia.czmath.widgets.global.getphoto.ActionSheet.DismissListener dismissListener,
            boolean isItemClickAutoDismiss) {
        com.misalia.czmath.widgets.global.getphoto.ActionSheet as = com.misalia.czmath.widgets.global.getphoto.ActionSheet.init(mContext).setTitle(null).setTheme(DialogUtils.defaultActionSheetStyle).setItemTexts(items).setCancelableOnTouchOutside(touchOutside).setItemClickListener(itemClikListener).setCancelText(cancelStr, cancelClickListener).setDismissListener(dismissListener).setItemClickAutoDismiss(isItemClickAutoDismiss).show();
        return as;
    }
}
