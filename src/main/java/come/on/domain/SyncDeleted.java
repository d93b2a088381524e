/*
 * Converts to and from the stored int by ordinal; get throws ArrayIndexOutOfBoundsException
 * outside 0..1.
 */
package come.on.domain;

/**
 * Stored as an int column: 0 is a kept row, 1 is deleted locally and waits for the sync.
 */
public enum SyncDeleted {
	no, yes;

	public int getValue() {
		return ordinal();
	}

	public static SyncDeleted get(int value) {
		return values()[value];
	}
}
