/*
 * Declares an empty class in the tablet package with no members.
 */
package com.norvorio.user.ui.tablet;

public class InspectionMultiPaneActivity {
}
