package com.lorromex.aijiyuan._utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lorromex.hangkonggang.R;

/**
 * Dialog with the picture code loaded from the url the caller builds, an input for it and a
 * confirm button whose tap goes to the caller's listener. Tapping the picture loads a new one.
 */
public class CaptchaDialog {

    private Dialog dialog;
    private EditText input;

    public void show(Context context, final String url, View.OnClickListener onConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        input = view.findViewById(R.id.et_auth_code);
        final ImageView image = view.findViewById(R.id.iv_image);
        load(image, url);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(image, url);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(onConfirm);
        dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
    }

    private static void load(ImageView image, String url) {
        Glide.with(image).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
    }

    /** The code typed, trimmed; empty when nothing was typed. */
    public String getCode() {
        return input == null ? "" : input.getText().toString().trim();
    }

    public String getInput() {
        return getCode();
    }

    public String getInputCode() {
        return getCode();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
