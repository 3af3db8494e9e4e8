/*
 * Stand-in for the StepView library (com.shuhart.stepview), which no registry serves here: the members this
 * app calls. A row of numbered step labels; the current step is bold, steps ahead of it are faded, and a tap
 * on a step reports it to the OnStepClickListener.
 */
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class StepView extends LinearLayout {

    public interface OnStepClickListener {
        void onStepClick(int step);
    }

    /** Takes the animation type; steps here change at once, without animation. */
    public static class State {
        public State animationType(int animationType) {
            return this;
        }
    }

    private final State state = new State();
    private OnStepClickListener onStepClickListener;
    private int currentStep;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSteps(List<String> steps) {
        removeAllViews();
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < steps.size(); i++) {
            final int step = i;
            TextView label = new TextView(getContext());
            label.setText((i + 1) + ". " + steps.get(i));
            label.setGravity(Gravity.CENTER);
            label.setPadding(pad, pad, pad, pad);
            label.setOnClickListener(v -> {
                if (onStepClickListener != null) onStepClickListener.onStepClick(step);
            });
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        mark();
    }

    public State getState() {
        return state;
    }

    public int getStepCount() {
        return getChildCount();
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setOnStepClickListener(OnStepClickListener onStepClickListener) {
        this.onStepClickListener = onStepClickListener;
    }

    public void go(int step, boolean animate) {
        currentStep = step;
        mark();
    }

    private void mark() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            label.setTypeface(null, i == currentStep ? Typeface.BOLD : Typeface.NORMAL);
            label.setAlpha(i > currentStep ? 0.5f : 1f);
        }
    }
}
