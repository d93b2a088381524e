/*
 * Statuses an Order and each of its OrderItems carry separately.
 */
package come.on.domain;

public enum OrderStatus {
	created, paid, canceled, accepted, refused, succeed, failed, refunded, closed, confirmed, finished
}
