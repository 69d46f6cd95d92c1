package ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldazo.library.R;

public class EmptyView {
    public View root;
    public View rootView;
    private ImageView iconView;
    private TextView messageView;

    public EmptyView(Context context) {
        // Inflated without a parent; root (also rootView) is the view the adapter shows and the one
        // the retry click is bound to.
        root = rootView = LayoutInflater.from(context).inflate(R.layout.layout_empty, null);
        iconView = root.findViewById(R.id.iv_icon);
        messageView = root.findViewById(R.id.tv_msg);
    }

    public void setMessage(String msg) {
        messageView.setText(msg);
    }

}
