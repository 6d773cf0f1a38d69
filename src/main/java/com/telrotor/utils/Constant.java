package com.telrotor.utils;

/**
 * 常用值
 */
public class Constant {

	/**
	 * Thirty seconds in milliseconds.
	 */
	public final static int Timeout = 30000;

}
