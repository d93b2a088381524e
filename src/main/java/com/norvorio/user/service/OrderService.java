package com.norvorio.user.service;

import come.on.api.exception.AccessTokenRequiredException;
import come.on.domain.Order;
import come.on.domain.OrderItem;

import java.util.ArrayList;
import java.util.List;

public interface OrderService {

	/**
	 * Implicitly static. The orders list and the cart are one shared copy per process, not one per
	 * service instance.
	 */
	List<Order> orders = new ArrayList<Order>();
	List<OrderItem> cart = new ArrayList<OrderItem>();

	/**
	 * 创建订单
	 * 
	 * @param carServiceItems
	 * @param receiverName
	 * @param receiverPhone
	 * @param receiverAddress
	 * @param remark
	 * @return
	 * @throws AccessTokenRequiredException
	 */
	public Order createOrder(List<String> carServiceItems,
			String receiverName, String receiverPhone, String receiverAddress,
			String remark) throws AccessTokenRequiredException;

	/**
	 * 用户确认
	 * 
	 * @param orderId
	 * @param orderItemId
	 * @return
	 */
	public Order confirmOrderItem(String orderId, String orderItemId);

	/**
	 * 取消订单
	 * 
	 * @param orderId
	 * @param orderItemId
	 * @return
	 */
	public Order cancelOrderItem(String orderId, String orderItemId);

	/**
	 * Unlike createOrder, this declares no AccessTokenRequiredException.
	 */
	public List<Order> findMyOrders();
}
