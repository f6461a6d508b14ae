/*
 * Asks the user to confirm a signing step that has a check box, and reports cancel and confirm
 * through OnItemClickListener. The views are inflated and wired in onCreate rather than in the
 * constructor, so the view fields stay null until the dialog is first shown. The click handlers
 * read the listener field at tap time, so the listener may be set before or after show.
 */
package com.elrivio.lawyerSystem.client.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elrivio.lawyerSystem.client.R;

public class SignHintDialog extends AlertDialog {

    private View mView;
    private TextView tvCancelView, tvConfirmView, tvFengxianView, tvShouquanView;
    private CheckBox cbCheckView;

    private OnItemClickListener onItemClickListener;

    public SignHintDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with attachToRoot false and then set as the content view, so the
        // findViewById calls in initView find its children.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sign_hint, null, false);
        setContentView(mView);

        initView();
    }

    private void initView() {
        tvCancelView = findViewById(R.id.txt_cancel);
        tvConfirmView = findViewById(R.id.txt_confirm);
        cbCheckView = findViewById(R.id.cb_check);
        tvFengxianView = findViewById(R.id.txt_agreement);
        tvShouquanView = findViewById(R.id.txt_yisizhengce);

        tvCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Cancel closes the dialog before notifying the listener, and only when a
                    // listener is set. With no listener, a tap does nothing.
                    dismiss();
                    onItemClickListener.onDismiss();
                }
            }
        });

        tvConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The check box is read at tap time, so a ticked box yields onConfirm(true).
                    // Confirm leaves the dialog open, and the listener decides whether to dismiss
                    // it.
                    onItemClickListener.onConfirm(cbCheckView.isChecked());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only onDismiss and onConfirm are called from this dialog's own handlers.
     */
    public interface OnItemClickListener {
        void onDismiss();

        void onConfirm(boolean checked);

        void onPdf(String pdf);
    }
}
