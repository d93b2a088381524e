/*
 * Statuses of a ViolationProcess; same constants as OrderStatus, but a separate type.
 */
package come.on.domain;

public enum ViolationProcessStatus {
	created, paid, canceled, accepted, refused, succeed, failed, refunded, closed, confirmed, finished
}
