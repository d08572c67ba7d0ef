/* Stand-in for the original build's guide-view module (not served by the registry): a dim mask over the activity with a rounded hole around the target and the components placed beside it; a tap dismisses it. */
package com.tmgg.widget.guideview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder mBuilder;
    private boolean mCheckLocInWindow = true;
    private MaskView mMask;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    public void setShouldCheckLocInWindow(boolean check) {
        mCheckLocInWindow = check;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    public void show(Context context) {
        Activity activity = activityOf(context);
        if (activity == null || mMask != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        mMask = new MaskView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        View target = mBuilder.mTargetView;
        RectF hole = new RectF();
        if (target != null) {
            int[] loc = new int[2];
            int[] rootLoc = new int[2];
            if (mCheckLocInWindow) {
                target.getLocationInWindow(loc);
                root.getLocationInWindow(rootLoc);
            } else {
                target.getLocationOnScreen(loc);
                root.getLocationOnScreen(rootLoc);
            }
            float pad = mBuilder.mPadding * density;
            float left = loc[0] - rootLoc[0];
            float top = loc[1] - rootLoc[1];
            hole.set(left - pad, top - pad, left + target.getWidth() + pad, top + target.getHeight() + pad);
        }
        mMask.setHole(hole, mBuilder.mCorner * density);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.mComponents) {
            View view = component.getView(inflater);
            if (view != null) {
                mMask.addView(view, place(component, view, hole, density, root));
            }
        }
        root.addView(mMask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onShown();
        }
    }

    private FrameLayout.LayoutParams place(Component component, View view, RectF hole, float density, ViewGroup root) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = view.getMeasuredWidth();
        int h = view.getMeasuredHeight();
        float x;
        float y;
        switch (component.getAnchor()) {
            case Component.ANCHOR_LEFT:
                x = hole.left - w;
                y = fit(component, hole.top, hole.bottom, h);
                break;
            case Component.ANCHOR_RIGHT:
                x = hole.right;
                y = fit(component, hole.top, hole.bottom, h);
                break;
            case Component.ANCHOR_TOP:
                x = fit(component, hole.left, hole.right, w);
                y = hole.top - h;
                break;
            case Component.ANCHOR_OVER:
                x = hole.centerX() - w / 2f;
                y = hole.centerY() - h / 2f;
                break;
            default:
                x = fit(component, hole.left, hole.right, w);
                y = hole.bottom;
        }
        x += component.getXOffset() * density;
        y += component.getYOffset() * density;
        x = Math.max(0, Math.min(x, Math.max(0, root.getWidth() - w)));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = (int) x;
        lp.topMargin = (int) Math.max(0, y);
        return lp;
    }

    private static float fit(Component component, float start, float end, int size) {
        switch (component.getFitPosition()) {
            case Component.FIT_END:
                return end - size;
            case Component.FIT_CENTER:
                return (start + end - size) / 2f;
            default:
                return start;
        }
    }

    public void dismiss() {
        if (mMask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mMask.getParent();
        if (parent != null) {
            parent.removeView(mMask);
        }
        mMask = null;
        if (mBuilder.mListener != null) {
            mBuilder.mListener.onDismiss();
        }
    }

    private class MaskView extends FrameLayout {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mHole = new RectF();
        private float mCorner;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            mPaint.setColor(android.graphics.Color.argb(mBuilder.mAlpha, 0, 0, 0));
        }

        void setHole(RectF hole, float corner) {
            mHole.set(hole);
            mCorner = corner;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.setFillType(Path.FillType.EVEN_ODD);
            mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!mBuilder.mOverlayTarget && !mHole.isEmpty()) {
                mPath.addRoundRect(mHole, mCorner, mCorner, Path.Direction.CW);
            }
            canvas.drawPath(mPath, mPaint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return !mBuilder.mOutsideTouchable;
        }
    }
}
