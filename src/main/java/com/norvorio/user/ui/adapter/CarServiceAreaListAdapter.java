/*
 * An empty class, with no fields or methods declared.
 */
package com.norvorio.user.ui.adapter;

public class CarServiceAreaListAdapter {

}
