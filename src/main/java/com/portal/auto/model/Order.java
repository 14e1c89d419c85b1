/*
 * An order as posted and published; Serializable for the default message converter.
 */
package com.portal.auto.model;

import java.io.Serializable;

public class Order implements Serializable {

	private String orderId;
	private double amount;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}
}
