/*
 * Records touch input as one Path and draws it with a round-capped stroke. Each down starts a new
 * subpath and each move appends line segments, so earlier strokes stay until clear resets the
 * path.
 */
package com.elrivio.lawyerSystem.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signing pad: draws the finger's strokes in black. clear() erases them.
 */
public class SignatureView extends View {

    private final Path mPath = new Path();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        // The 4 dp width scales with density; at density 3 it is 12 pixels.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the strokes coming while the finger moves over a scrolling parent.
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Points batched since the last move event are added first, in order, so fast
                // strokes keep their shape.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    mPath.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                mPath.lineTo(event.getX(), event.getY());
                break;
            default:
                // Up, cancel and other actions add no points and skip the redraw.
                return true;
        }
        invalidate();
        // Consuming the down event is what makes the view receive the following moves.
        return true;
    }

    public void clear() {
        mPath.reset();
        invalidate();
    }
}
