/*
 * Four fixed choices; any code that stores these names or ordinals depends on this spelling and
 * order.
 */
package come.on.domain;

public enum CarDocumentType {
	notRequire, original, photocopy, scan
}
