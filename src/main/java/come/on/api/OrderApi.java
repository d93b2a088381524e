/*
 * Declares order calls: listing the caller's orders, creating one order over several business
 * numbers with contact details, and cancelling or confirming a single order item.
 */
package come.on.api;

import come.on.domain.Order;

import java.util.List;

import org.springframework.web.client.RestTemplate;

public interface OrderApi {

	List<Order> findMyOrders();

	Order createOrder(List<String> businessNumbers, String contactPeopleName, String contactPhoneNumber, String contactAddress, String contactMessage);

	Order cancelOrderItem(String orderId, String orderItemId);

	Order confirmOrderItem(String orderId, String orderItemId);
	
	RestTemplate getRestTemplate();
}
