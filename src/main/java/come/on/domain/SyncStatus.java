/*
 * Stored by ordinal, so reordering constants changes meaning; get rejects ints beyond 0..1.
 */
package come.on.domain;

/**
 * Stored as an int column: 0 has no local change, 1 waits to be sent.
 */
public enum SyncStatus {
	noChange, change;

	public int getValue() {
		return ordinal();
	}

	public static SyncStatus get(int value) {
		return values()[value];
	}
}
