/*
 * Stand-in for Google Maps for Android: something a MapView holds over the map; draws nothing.
 */
package com.google.android.maps;

public abstract class Overlay {
}
