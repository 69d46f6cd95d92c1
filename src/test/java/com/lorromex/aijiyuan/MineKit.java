package com.lorromex.aijiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import backend.Server;

/** Small steps the account/mine tests share: typing, the last toast, captcha entry, a picked photo. */
public final class MineKit {
    private MineKit() {
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Taps a view as a user does: butterknife takes one tap per main-looper turn. */
    public static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /**
     * Reads the captcha the open dialog's picture shows (the text the backend drew for key when the
     * dialog loaded it, as the user looks at it), types it into the dialog and confirms it.
     */
    public static void answerCaptcha(String key, int inputId, int confirmId) {
        Dialog d = ShadowDialog.getLatestDialog();
        AppTest.waitFor(() -> backend.Store.captcha(key) != null);
        ((EditText) d.findViewById(inputId)).setText(backend.Store.captcha(key));
        d.findViewById(confirmId).performClick();
    }

    /** The view id in the list row at adapter position pos, after laying the list out on a phone-sized screen. */
    public static View row(RecyclerView rv, int pos, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View item = rv.findViewHolderForAdapterPosition(pos).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /**
     * Taps v, which opens the photo picker, and answers it with one photo. The picker opens at most
     * once per 800 ms of wall time (a static mark in the library); a user does not tap that fast, so
     * the mark is cleared before and after, also for the tests that run next.
     */
    public static void pick(Activity a, View v) {
        clearPickerMark();
        click(v);
        clearPickerMark();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedPhoto());
    }

    private static void clearPickerMark() {
        try {
            java.lang.reflect.Field f = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The picker's reply for one photo (a real PNG file, as the picker hands back compressed). */
    public static Intent pickedPhoto() {
        try {
            File f = File.createTempFile("pick", ".png");
            Files.write(f.toPath(), new java.net.URL(Server.base() + "upload/seed.png").openStream().readAllBytes());
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            m.setCompressPath(f.getPath());
            m.setMimeType("image/png");
            return PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m)));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
