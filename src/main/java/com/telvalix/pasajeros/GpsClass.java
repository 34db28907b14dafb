/*
 * Takes one location reading in the constructor and keeps it. The getters only return that
 * snapshot and never ask the LocationManager again.
 */
package com.telvalix.pasajeros;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * La ultima posicion conocida del GPS, o de la red cuando el GPS esta apagado.
 */
public class GpsClass {
	private boolean canGetLocation = false;
	private double latitude = 0;
	private double longitude = 0;

	public GpsClass(Context context) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		String proveedor = null;
		if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			proveedor = LocationManager.GPS_PROVIDER;
		else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			proveedor = LocationManager.NETWORK_PROVIDER;
		if (proveedor != null) {
			canGetLocation = true;
			// canGetLocation is already true once a provider is enabled. If that provider has no
			// last fix, latitude and longitude stay 0 while canGetLocation still reports true.
			Location location = locationManager.getLastKnownLocation(proveedor);
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			}
		}
	}

	public boolean canGetLocation() {
		return canGetLocation;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
