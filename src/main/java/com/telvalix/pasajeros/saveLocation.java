/*
 * Sends the first ObjParameters it is given to registrarPosicion in the background and returns the
 * service reply.
 */
package com.telvalix.pasajeros;

import android.os.AsyncTask;

public class saveLocation extends AsyncTask<ObjParameters, Integer, Respuesta> {
	Conn cn = new  Conn();

	@Override
	protected Respuesta doInBackground(ObjParameters... objParameters) {
	  	return cn.cnnWewService("registrarPosicion", objParameters[0].Campos, objParameters[0].Valores, objParameters[0].bt);
	}

	}
