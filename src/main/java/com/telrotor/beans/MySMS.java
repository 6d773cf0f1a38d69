package com.telrotor.beans;

/**
 * One received SMS: the sender's number and the message body.
 */
public class MySMS {
	private String number;
	private String msg;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
