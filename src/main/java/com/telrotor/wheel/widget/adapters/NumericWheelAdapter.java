package com.telrotor.wheel.widget.adapters;

import android.content.Context;

/**
 * The numbers min to max as wheel items, each written with a format such as "%d" or "%02d".
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<String> {

	public NumericWheelAdapter(Context context, int min, int max) {
		this(context, min, max, "%d");
	}

	public NumericWheelAdapter(Context context, int min, int max, String format) {
		super(context, numbers(min, max, format));
	}

	private static String[] numbers(int min, int max, String format) {
		String[] items = new String[max - min + 1];
		for (int i = 0; i < items.length; i++) {
			items[i] = String.format(format, min + i);
		}
		return items;
	}
}
