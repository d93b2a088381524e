/*
 * Whether a Violation is handled, stored as its ordinal, so constant order matters.
 */
package come.on.domain;

public enum ViolationStatus {
	unhandled, handled;

	public int getValue() {
		return ordinal();
	}

	public static ViolationStatus get(int value) {
		return values()[value];
	}
}
