/*
 * Stand-in for the KAlertDialog library, which no registry here serves: a small working dialog
 * with only the members the app calls. It shows a title, a content text, a custom image, a
 * spinning progress for PROGRESS_TYPE, and one button per text set, which calls its listener.
 */
package com.kinda.alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KAlertDialog extends Dialog {
    public static final int PROGRESS_TYPE = 5;

    public interface OnSweetClickListener {
        void onClick(KAlertDialog kAlertDialog);
    }

    private final int type;
    private final ImageView image;
    private final TextView title;
    private final TextView content;
    private final Button cancel;
    private final Button confirm;
    private OnSweetClickListener cancelListener;
    private OnSweetClickListener confirmListener;

    public KAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
        image = new ImageView(context);
        title = new TextView(context);
        content = new TextView(context);
        cancel = new Button(context);
        confirm = new Button(context);
        title.setTextSize(20);
        image.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(cancelListener);
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(confirmListener);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        root.addView(image);
        if (type == PROGRESS_TYPE) {
            root.addView(new ProgressBar(getContext()));
        }
        root.addView(title);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public KAlertDialog setTitleText(String text) {
        title.setText(text);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        content.setText(text);
        return this;
    }

    public KAlertDialog setCustomImage(int drawable) {
        image.setImageResource(drawable);
        image.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog setConfirmText(String text) {
        confirm.setText(text);
        confirm.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog setCancelText(String text) {
        cancel.setText(text);
        cancel.setVisibility(View.VISIBLE);
        return this;
    }

    public KAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public KAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /**
     * Dismisses at once, with no closing animation, unlike the library, where this method animates
     * the dialog out before dismissing it.
     */
    public void dismissWithAnimation() {
        dismiss();
    }
}
