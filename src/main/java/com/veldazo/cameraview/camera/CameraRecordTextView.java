/*
 * Adds no behaviour to AppCompatTextView; both constructors only pass their arguments on, so it
 * draws and acts as a plain text view.
 */
package com.veldazo.cameraview.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The record (capture) button of the camera screen. */
public class CameraRecordTextView extends AppCompatTextView {

    public CameraRecordTextView(Context context) {
        super(context);
    }

    public CameraRecordTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
