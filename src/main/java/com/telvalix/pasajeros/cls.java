/*
 * Builds position reports and sends them to the web service through Conn. setValores assembles
 * nine values that line up by index with Campos, reading the user from the MisPreferencias store
 * and the company from MiServicio. setObjparameters wraps those values with a byte array. callGPS
 * reads the device location through GpsClass and, when no service state is given, posts it in the
 * background through saveLocation; otherwise it sends it directly and returns the reply. salir
 * sends the user's session state as 0 in the background.
 */
package com.telvalix.pasajeros;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class cls extends Activity{
   
	SharedPreferences prefs;
	SharedPreferences prefsServc;
	Conn cn= new Conn();
	GpsClass gps;
	/**
	 * Order matters: the service pairs each name with the value at the same index in setValores.
	 */
	public String[] Campos = {"usuario", "latitud", "longitud", "idServicio", "idEmpresa", "horaPos", "estado", "idNovedad", "idPlataforma"};
   
    public void mostrarAlert(String msgAlert, int tipo, Context context){
   	 SpannableString spannableString = new SpannableString(msgAlert); spannableString.setSpan(new ForegroundColorSpan(tipo), 0, spannableString.length(), 0); 
	 Toast.makeText(context, spannableString, Toast.LENGTH_LONG).show();
   }
       
	public String[] setValores(String lat, String lon, String[] valuesState, Context context){
		String[] Valores = new String[9];
		// Time of day only, so 14:05:09.123 becomes 140509-123, with no date part.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss-SSS", Locale.getDefault());
		prefs = context.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		prefsServc = context.getSharedPreferences("MiServicio", Context.MODE_PRIVATE);
		Valores[0] = prefs.getString("usuario", "");
	    Valores[1] = lat;
	    Valores[2] = lon;
		// A non-null valuesState must hold at least three entries: service id, state and incident
		// id. A null valuesState gives empty strings for all three.
		Valores[3] = (valuesState==null) ? ("") : (valuesState[0]);
		Valores[4] = prefsServc.getString("idEmpresa", "");
		Valores[5] = dateFormat.format(new Date().getTime());
		Valores[6] = (valuesState==null) ? ("") : (valuesState[1]);
		Valores[7] = (valuesState==null) ? ("") : (valuesState[2]);
		Valores[8] = "1";
      return Valores;	 
	}
	
	public ObjParameters setObjparameters(String lat, String lon, byte[] bt, String[] valuesState, Context context){
		ObjParameters objParameters = new ObjParameters();
		objParameters.bt = bt;
		objParameters.Campos = Campos;
		objParameters.Valores = setValores(lat,  lon, valuesState, context);
		return objParameters;
	}
   
	public Respuesta callGPS(byte[] bt, Context context, String[] valuesState){
		gps = new GpsClass(context);
		Respuesta rta = new Respuesta();
		ObjParameters objparameters = setObjparameters(String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()), bt, valuesState, context);
        if(gps.canGetLocation()){
        	if(valuesState==null){//Esta consulta es cuando el usuario esta en estado sesion (No hay un servicio asignado)
        		// The background reply is not kept, so in this branch rta is returned with no
        		// fields set.
        		new saveLocation().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, setObjparameters(String.valueOf(gps.getLatitude()), String.valueOf(gps.getLongitude()), bt, null, context));
        	}else{//Esta consulta es cuando el usuario cuenta con un servicio activo
		           rta = cn.cnnWewService("registrarPosicion", objparameters.Campos, objparameters.Valores, objparameters.bt);        		
        	}
        }else{
        	rta.setRespuesa("err1001");
        	rta.setResuelto(false);
        }
        return rta;		
	}
   
	public void salir(String strUsuario){
		new saveLogout().execute(strUsuario);
	}
	  
	  public class saveLogout extends AsyncTask<String, Integer, Respuesta> {
			
			Conn cn = new  Conn();
			
			@Override
			protected Respuesta doInBackground(String... strUsuario) {	
				String Campos[] = {"usuario", "estado"};
				// Only the first argument is used, and estado 0 is sent with no byte payload.
				String Valores[] = {strUsuario[0], "0"};
				
			  	return cn.cnnWewService("updateEstSessionCondApp", Campos, Valores, null);
			}		
	}
  
}
