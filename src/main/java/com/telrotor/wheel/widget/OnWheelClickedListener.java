package com.telrotor.wheel.widget;

/**
 * 
 * 点击wheel条目时触发
 * 
 */

public interface OnWheelClickedListener {
	/**
	 * itemIndex is the index of the item that was clicked in the wheel.
	 */
	public void onItemClicked(WheelView wheel, int itemIndex);
}
