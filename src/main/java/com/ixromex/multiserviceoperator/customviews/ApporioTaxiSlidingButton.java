/*
 * Works by listening to its own SeekBar events. The only decision is made when the touch ends, by
 * comparing progress with the maximum of 100.
 */
package com.ixromex.multiserviceoperator.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Slide-to-confirm: letting go at the end calls the listener; anywhere else it slides back. */
public class ApporioTaxiSlidingButton extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private OnSlideCompleteListener onSlideCompleteListener;

    public ApporioTaxiSlidingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With max 100, only a release at exactly 100 counts; a release at 99 resets.
        setMax(100);
        // The button registers itself as its own change listener. An outside
        // setOnSeekBarChangeListener call would replace this and stop the confirm logic.
        setOnSeekBarChangeListener(this);
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener onSlideCompleteListener) {
        this.onSlideCompleteListener = onSlideCompleteListener;
    }

    public void reset() {
        setProgress(0);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Released at 80, the thumb goes back to 0 since 80 < 100. Released at 100, the listener
        // runs and the thumb stays at the end until reset() is called.
        if (getProgress() < getMax()) {
            reset();
        } else {
            onSlideCompleteListener.onSlideComplete();
        }
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete();
    }
}
