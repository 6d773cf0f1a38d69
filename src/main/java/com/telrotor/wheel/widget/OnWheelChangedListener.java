package com.telrotor.wheel.widget;

/**
 * Wheel changed listener interface. <br>
 * <br>
 * The onChanged() method is called whenever current wheel positions is changed.
 * <br>
 * Wheel scrolling events could be intercepted with OnWheelScrollListener
 * interface.
 * 
 * @see OnWheelScrollListener
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed when scrolling is
	 * started or finished
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            the old value of current item
	 * @param newValue
	 *            the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
