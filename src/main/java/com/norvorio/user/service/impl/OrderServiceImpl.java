/*
 * Reads and changes the user's orders through the remote OrderApi. Each of the four methods reads
 * the device access token from AndroidDeviceServiceImpl, builds an ICarTemplate with it and
 * returns the API's result directly. Nothing is stored locally. Cancelling and confirming act on a
 * single item, named by business number, inside an order named by order number.
 */
package com.norvorio.user.service.impl;

import android.content.Context;

import com.norvorio.user.service.OrderService;

import come.on.api.OrderApi;
import come.on.api.impl.ICarTemplate;
import come.on.domain.Order;

import java.util.List;

public class OrderServiceImpl extends BaseServiceImpl implements OrderService {

	public OrderServiceImpl(Context context) {
		super(context);
	}

	@Override
	public List<Order> findMyOrders() {

		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		OrderApi orderApi = new ICarTemplate(accessToken).getOrderApi();
		return orderApi.findMyOrders();
	}

	/**
	 * Sends the business numbers and contact details unchanged in one call and returns the order
	 * the server created.
	 */
	@Override
	public Order createOrder(List<String> businessNumbers,
			String contactPeopleName, String contactPhoneNumber,
			String contactAddress, String contactMessage) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		OrderApi orderApi = new ICarTemplate(accessToken).getOrderApi();
		return orderApi.createOrder(businessNumbers, contactPeopleName,
				contactPhoneNumber, contactAddress, contactMessage);
	}

	/**
	 * Returns the Order object the API gives back after cancelling that one item.
	 */
	@Override
	public Order cancelOrderItem(String orderNumber, String businessNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		OrderApi orderApi = new ICarTemplate(accessToken).getOrderApi();
		return orderApi.cancelOrderItem(orderNumber, businessNumber);
	}

	@Override
	public Order confirmOrderItem(String orderNumber, String businessNumber) {
		String accessToken = new AndroidDeviceServiceImpl(context)
				.getAccessToken();
		OrderApi orderApi = new ICarTemplate(accessToken).getOrderApi();
		return orderApi.confirmOrderItem(orderNumber, businessNumber);
	}

}
