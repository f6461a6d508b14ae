// Stand-in for the face-liveness SDK's FmpColorfulActivity: flashes the screen through the colour codes step by step (AnimEndStepListener), then fades out and finishes (AnimEndListener).
package com.megvii.meglive_sdk.detect.color;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.megvii.meglive_sdk.utils.ColorFlashCodes;

public class FmpColorfulActivity extends Activity {
    private static final long STEP_MS = 600;
    int animStepCount;
    private View flashView;
    private Animator anim;
    private Animator outAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flashView = new View(this);
        setContentView(flashView);
        applyFlashCode(ColorFlashCodes.getCode(0));
    }

    /** Shows one colour for a step; the step's end is handled by AnimEndStepListener. */
    void applyFlashCode(int color) {
        flashView.setBackgroundColor(color);
        anim = ValueAnimator.ofFloat(0f, 1f).setDuration(STEP_MS);
        anim.addListener(new AnimEndStepListener(this));
        anim.start();
    }

    void destoryAnim() {
        if (anim != null) {
            anim.removeAllListeners();
            anim = null;
        }
    }

    /** Fades out after the last colour has been shown; AnimEndListener then closes the screen. */
    void finishFlashSteps() {
        outAnim = ObjectAnimator.ofFloat(flashView, "alpha", 1f, 0f).setDuration(300);
        outAnim.setStartDelay(STEP_MS);
        outAnim.addListener(new AnimEndListener(this));
        outAnim.start();
    }

    void destoryOutAnim() {
        if (outAnim != null) {
            outAnim.removeAllListeners();
            outAnim = null;
        }
        finish();
    }
}
