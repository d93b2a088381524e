package com.google.android.maps;

/**
 * Stand-in for Google Maps for Android: something a MapView holds over the map; draws nothing.
 */
public abstract class Overlay {
}
