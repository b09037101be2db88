// Stand-in for com.jaygoo.widget.OnRangeChangedListener of RangeSeekBar (com.github.Jay-Goo:RangeSeekBar, not
// served): what a RangeSeekBar tells as its value moves and as a touch starts and ends.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
