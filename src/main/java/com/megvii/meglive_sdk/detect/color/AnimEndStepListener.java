/*
 * Advances a color flash sequence each time an animation ends: the activity releases its
 * animation, bumps the animStepCount it shares with this listener, and applies the flash code for
 * that step, ending the steps on the second end.
 */
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.megvii.meglive_sdk.utils.ColorFlashCodes;

final class AnimEndStepListener extends AnimatorListenerAdapter {
    final FmpColorfulActivity activity;

    AnimEndStepListener(FmpColorfulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.destoryAnim();
        // Each finished animation advances the step; the second one also finishes the sequence.
        activity.animStepCount++;
        // Counts above 2 match neither branch, so later ends only release the animation and keep
        // counting.
        if (activity.animStepCount == 1) {
            activity.applyFlashCode(ColorFlashCodes.getCode(2));
        } else if (activity.animStepCount == 2) {
            activity.applyFlashCode(ColorFlashCodes.getCode(1));
            activity.finishFlashSteps();
        }
    }
}
