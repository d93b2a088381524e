/*
 * Status constants for an inspection process; two more than OrderStatus has.
 */
package come.on.domain;

public enum InspectionProcessStatus {
	created, paid, canceled, accepted, refused, succeed, failed, refunded, closed, confirmed, finished, fileConllected, fileReturned
}
