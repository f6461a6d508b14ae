/*
 * Shows a bottom sheet with two share rows and a cancel button, and passes each share-row tap to
 * the one registered OnShareClickListener. The constructor inflates the layout and wires every
 * click straight away. The listener can therefore be set at any time before a tap. A share-row tap
 * never closes the sheet itself, so closing it after sharing is up to the listener.
 */
package com.elrivio.lawyerSystem.client.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elrivio.lawyerSystem.client.R;

public class ShareBottomSheetDialog extends BottomSheetDialog {

    private View mRootView;
    private TextView tvCancelView;
    private OnShareClickListener onShareClickListener;

    public ShareBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_share_bottom_sheet, null);
        setContentView(mRootView);

        tvCancelView = mRootView.findViewById(R.id.tv_cancel);
        // The ll_wx_friend row calls onWxSession and the ll_wx_friends row calls onWxTimeline. The
        // two ids differ by a single letter, so check each id against its callback when editing.
        LinearLayout llWxFriend = mRootView.findViewById(R.id.ll_wx_friend);
        LinearLayout llWxFriends = mRootView.findViewById(R.id.ll_wx_friends);

        tvCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llWxFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a share-row tap does nothing and the sheet stays open.
                if (onShareClickListener != null) {
                    onShareClickListener.onWxTimeline();
                }
            }
        });

        llWxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onWxSession();
                }
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Neither callback receives an argument, so the listener must already hold whatever it is
     * going to share.
     */
    public interface OnShareClickListener {
        void onWxSession();

        void onWxTimeline();
    }
}
