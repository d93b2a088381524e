/*
 * The payment platforms an Order can record; bill99 is the only one.
 */
package come.on.domain;

public enum PaymentPlatform {
	bill99
}
