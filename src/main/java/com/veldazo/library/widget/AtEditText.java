package com.veldazo.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText holding at most one "@name " mention, coloured. The mention counts only while its text
 * is left as it was appended.
 */
public class AtEditText extends AppCompatEditText {

    private String atText;

    public AtEditText(Context context) {
        super(context);
    }

    public AtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces any earlier mention with "@name " at the end of the text. */
    public void appendAtText(String name) {
        Editable text = getText();
        AtSpan old = findSpan();
        if (old != null) {
            int start = text.getSpanStart(old);
            int end = text.getSpanEnd(old);
            text.removeSpan(old);
            text.delete(start, end);
        }
        atText = "@" + name + " ";
        int start = text.length();
        text.append(atText);
        text.setSpan(new AtSpan(), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(text.length());
    }

    /** The mention, or null when there is none or it was edited. */
    public String getAtText() {
        AtSpan span = findSpan();
        if (span == null || atText == null) {
            return null;
        }
        Editable text = getText();
        String current = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
        return current.equals(atText) ? atText : null;
    }

    /** The text without the mention. */
    public String getNoAtText() {
        Editable text = getText();
        AtSpan span = findSpan();
        if (span == null) {
            return text.toString();
        }
        StringBuilder sb = new StringBuilder(text);
        sb.delete(text.getSpanStart(span), text.getSpanEnd(span));
        return sb.toString();
    }

    private AtSpan findSpan() {
        Editable text = getText();
        if (text == null) {
            return null;
        }
        AtSpan[] spans = text.getSpans(0, text.length(), AtSpan.class);
        return spans.length == 0 ? null : spans[0];
    }

    private static class AtSpan extends ForegroundColorSpan {
        AtSpan() {
            super(Color.parseColor("#3F7FD9"));
        }
    }
}
