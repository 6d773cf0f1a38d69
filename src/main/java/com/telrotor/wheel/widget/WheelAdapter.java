package com.telrotor.wheel.widget;

/**
 * Numeric Wheel adapter.
 */
public interface WheelAdapter {

	/**
	 * 获取数据数量
	 * 
	 * @return
	 */
	int getItemsCount();

	/**
	 * 获取特定数据
	 * 
	 * @param index
	 * @return
	 */
	String getItem(int index);

	// Layout
	/**
	 * Gets maximum item length. It is used to determine the wheel width. If
	 * -1 is returned, it means dynamic width of items should be used.
	 * 
	 * @return the maximum length of item texts or -1
	 */
	int getMaximumLength();
}
