package com.lorromex.aijiyuan._activity._news._details;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.lorromex.hangkonggang.R;

/**
 * Bottom input bar with a hint and a send button. Send closes the dialog and hands the typed text
 * (as typed) to the listener, which decides whether it is acceptable.
 */
public class CommentInputDialog extends DialogFragment {

    public interface OnSubmitListener {
        void onSubmit(String text);
    }

    private final String hint;
    private final OnSubmitListener listener;

    public CommentInputDialog(String hint, OnSubmitListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    /** The system re-creates a shown dialog through this, after a rotation; its listener is gone, so that copy closes. */
    public CommentInputDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listener == null) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_comment_input, container, false);
        final EditText input = view.findViewById(R.id.et_comment);
        input.setHint(hint);
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                dismiss();
                listener.onSubmit(text);
            }
        });
        input.requestFocus();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
