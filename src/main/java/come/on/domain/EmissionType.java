/*
 * Two emission grades whose int value is their ordinal.
 */
package come.on.domain;

public enum EmissionType {
	G3, G4;

	public int getValue() {
		return ordinal();
	}

	/**
	 * Inverse of getValue: get(0) is G3 and get(1) is G4, while any other value throws
	 * ArrayIndexOutOfBoundsException; reordering the constants changes every stored value.
	 */
	public static EmissionType get(int value) {
		return values()[value];
	}
}
