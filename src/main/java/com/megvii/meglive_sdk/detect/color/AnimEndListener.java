/*
 * Hands the end of an animation back to the owning activity, which releases its outgoing
 * animation.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class AnimEndListener extends AnimatorListenerAdapter {
    /**
     * Activity whose outgoing animation is released when the animation finishes.
     */
    final FmpColorfulActivity activity;

    AnimEndListener(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.destoryOutAnim();
    }
}
