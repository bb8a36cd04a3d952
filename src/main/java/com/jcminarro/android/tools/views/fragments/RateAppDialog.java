/*
 * Builds a light-themed rating prompt with three buttons and forwards each press to a
 * caller-supplied callback: the positive button calls onRateClick, the negative button
 * onLaterClick and the neutral button onNeverClick. getInstance is the only way to create one,
 * since the constructor is private. autoDismiss is set, so every button closes the dialog as well.
 */
package com.jcminarro.android.tools.views.fragments;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.jcminarro.android.tools.R;

public class RateAppDialog extends MaterialDialog {

    public static MaterialDialog getInstance(Activity activity, final RateAppDialogCallback callback) {
        MaterialDialog.Builder builder = new Builder(activity)
                .title(R.string.title_dialog_rate_app)
                .content(R.string.description_dialog_rate_app)
                .neutralText(R.string.button_rate_app_dialog_never)
                .positiveText(R.string.button_rate_app_dialog_rate)
                .negativeText(R.string.button_rate_app_dialog_later)
                .titleGravity(GravityEnum.CENTER)
                .titleColorRes(R.color.primary_dark)
                .positiveColorRes(android.R.color.white)
                .theme(Theme.LIGHT)
                .btnSelector(R.drawable.b_rate_app_selector, DialogAction.POSITIVE)
                .autoDismiss(true);

        // With a null callback no button callback is registered, so the buttons only close the
        // dialog.
        if (callback != null) builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                callback.onRateClick();
                // The caller is notified first, then the library's default handling for that
                // button runs.
                super.onPositive(dialog);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                callback.onLaterClick();
                super.onNegative(dialog);
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                callback.onNeverClick();
                super.onNeutral(dialog);
            }
        });

        // The constructor receives the finished builder, with the callback already attached when
        // one was given.
        return new RateAppDialog(builder);
    }

    private RateAppDialog(MaterialDialog.Builder builder) {
        super(builder);
    }

    public interface RateAppDialogCallback {
        void onRateClick();
        void onLaterClick();
        void onNeverClick();
    }
}
