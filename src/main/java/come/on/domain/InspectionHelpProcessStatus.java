/*
 * Eleven states; nothing here limits which state may follow which.
 */
package come.on.domain;

public enum InspectionHelpProcessStatus {
	created, paid, canceled, accepted, refused, succeed, failed, refunded, closed, confirmed, finished
}
