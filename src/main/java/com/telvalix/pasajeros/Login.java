/*
 * Signs a passenger in against the web service and stores the returned profile in the
 * MisPreferencias preferences before opening Main. Logeo checks the two fields. cargarConductor
 * then registers for Google Cloud Messaging and sends user, password, device id and registration
 * id through Conn. It either saves the JSON profile or maps a one-character status to a field
 * error, an alert or a password-change popup. That popup starts cambiarContrasena, which sends the
 * new password for the same user. Both tasks share one ProgressDialog and one Conn instance.
 */
package com.telvalix.pasajeros;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;

public class Login extends Activity {
	private Context context;
	TextView txt_user,txt_pass;
	private ProgressDialog progress;
	cls cls = new cls();
	
	private GoogleCloudMessaging gcm;
	private String regid;
	String SENDER_ID = "YOUR_GCM_SENDER_ID";
	Conn cn = new Conn();
	String msg;
	
	EditText txtPassNuevo;
	EditText txtPasswordRepetir;
	
	 
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		SharedPreferences prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		
		// A non-empty stored usuario sends the user straight to Main; the rest of onCreate still
		// runs on the finishing activity.
		if(prefs.getString("usuario", "")!="")
		{
	    	Intent act = new Intent(Login.this,Main.class);
        	startActivity(act); 
        	this.finish();
	 }
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		progress = new ProgressDialog(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	public void Logeo(View v)
	{
		
		txt_user=(EditText) findViewById(R.id.txt_Usuario);
		// Each field is checked after trimming, and only the first empty one gets an error, so the
		// request starts only when both hold text.
		if (txt_user.getText().toString().trim().equals(""))
		{
			txt_user.setError("Ingrese su nùmero de cèdula");
			txt_user.requestFocus();
		}
		else
		{
				txt_pass=(EditText) findViewById(R.id.txt_password);
				if (txt_pass.getText().toString().trim().equals(""))
				{				
					txt_pass.requestFocus();
					txt_pass.setError("Ingrese su contraseña");
				}
				else
				{
					cargarConductor tarea = new  cargarConductor();
			        tarea.execute("");
				}
		}
	}
	
	public void mostrarMain()
	{
		   Intent act = new Intent(Login.this,Main.class);
	        startActivity(act); 
        this.finish();

	}
	
private  class cargarConductor extends AsyncTask<String, Integer, Respuesta> {

		String datosCond[];
		JsonArray jArray;
		private PopupWindow pw;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progress.setCanceledOnTouchOutside(false);
			progress.setMessage("Cargando.....");
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(true);
			progress.show(); 
			
		}

		@Override
		protected Respuesta doInBackground(String... params) {
			
			 	// On IOException the error is dropped and regid keeps its earlier value, null on
			 	// the first run, and the login request is still sent with it.
			 	context = getApplicationContext();
			   gcm = GoogleCloudMessaging.getInstance(Login.this);
			   // If google play services is installed on this device, create
	            // the app specific final unique ID
	            try {
	                if (gcm == null) {
	                    gcm = GoogleCloudMessaging.getInstance(context);
	                }
	                regid = gcm.register(SENDER_ID);

	                   
	            } catch (IOException ex) {
	                ex.getMessage();
	            }
			
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // The four names pair by index with the four values below, as Conn requires.
            String[] Campos = new String[]{"usuario","pass","imei","idCelularGCM"};
            String[] Valores = new String[]{txt_user.getText().toString(),txt_pass.getText().toString(),tm.getDeviceId(),regid };
          
            
           Respuesta rta =cn.cnnWewService("obtenerPasajero",Campos,Valores,null);
          
          
          // Statuses and Conn's t and e failure codes are single characters, so anything longer is
          // parsed as a JSON array; TipoRespuesta tells onPostExecute which path was taken.
          if(rta.Respuesa.length()>1)
          {
        	  JsonParser parser = new JsonParser();
              jArray = parser.parse( rta.Respuesa ).getAsJsonArray();
              rta.TipoRespuesta="Json";
          }
          else
        	  rta.TipoRespuesta="state";
         
          
		return rta;			
		}
 
		@Override
		protected void onPostExecute(Respuesta rta) {			
		
			if(rta.TipoRespuesta=="Json")
			{	
				// Each element must be an array of at least eight strings, stored by position.
				// Every pass overwrites the same keys, so with several elements the last one wins.
				for(int i =0;i< jArray.size();i++){
	            	JsonElement p = jArray.get(i);
	            	datosCond = new Gson().fromJson(p, String[].class);	            
	            	
       	    		SharedPreferences prefs = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
	 				SharedPreferences.Editor editor = prefs.edit();              	       
	       			
	        	       editor.putString("usuario", datosCond[0]);
	        	       editor.putString("nombre", datosCond[1]);
	        	       editor.putString("direccion", datosCond[2]);
	        	       editor.putString("ciudad", datosCond[3]);
	        	       editor.putString("idzona", datosCond[4]);
	        	       editor.putString("celular", datosCond[5]);
	        	       editor.putString("email", datosCond[6]);
	        	       editor.putString("codzona", datosCond[7]);
	        	       editor.commit();                    
	            }	
				mostrarMain();
			} 
		else 
			if(rta.Respuesa.equals("0")||rta.Resuelto==false)
			{
				// Reached for a 0 reply or any failed call, including Conn's t and e codes, since
				// Resuelto is false for both.
				cls.mostrarAlert("Error al conectarse con el servidor",Color.RED,getApplicationContext());
			}else
			{				
				// Remaining codes set a message on the field they concern: 1 clears the user, 2
				// and 6 clear the password, and 3 opens the password-change popup. Any other code
				// shows nothing.
				if(rta.Respuesa.equals("1"))
				{
				txt_user.setError("El usuario no existe");
				txt_user.requestFocus();
				txt_user.setText(null);
				}
				else if(rta.Respuesa.equals("2"))
				{
				txt_pass.setError("Contraseña Incorrecta");
				txt_pass.requestFocus();
				txt_pass.setText(null);
				}
				else if(rta.Respuesa.equals("6"))
				{
				txt_pass.setError("Celular Invalido");
				txt_pass.requestFocus();
				txt_pass.setText(null);
				}else
				if(rta.Respuesa.equals("3"))
				{ 
					LayoutInflater  inflater = (LayoutInflater)
							Login.this.getSystemService(LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(R.layout.popupcambiopass,
							(ViewGroup)findViewById(R.id.button1));	 
					

					Display display = getWindowManager().getDefaultDisplay(); 	
		
					Point size = new Point();
					display.getSize(size);
					int width = size.x;
					int height = size.y;
					// The popup covers the full display size and is focusable, so it takes input
					// until it is dismissed.
					pw = new PopupWindow(layout,width ,height,true);
					pw.showAtLocation(layout, Gravity.CENTER,0,0);
					final Button btnSalir = (Button) layout.findViewById(R.id.btnSalir);
					final Button btnDismiss = (Button)layout.findViewById(R.id.btnLogin);
					txtPassNuevo= (EditText) layout.findViewById(R.id.txtPassNuevo);
					txtPasswordRepetir= (EditText) layout.findViewById(R.id.txtPasswordRepetir);
					btnDismiss.setOnClickListener(new Button.OnClickListener(){
						@Override
						public void onClick(View v) {
							String NuevaPass =txtPassNuevo.getText().toString();
							String RepeticionPass=txtPasswordRepetir.getText().toString();
							
							// Checks run in order: new password empty, repetition empty, then the
							// two differ after trimming. The first failure shows an alert and
							// stops.
							if (NuevaPass.trim().equals(""))
							{
								cls.mostrarAlert("Ingrese su nueva contraseña",Color.WHITE,getApplicationContext());
								txtPassNuevo.requestFocus();
							}
							else
								if (RepeticionPass.trim().equals(""))
								{
									cls.mostrarAlert("Repita su nueva contraseña",Color.WHITE,getApplicationContext());
									txtPasswordRepetir.requestFocus();							
								}
								else 
								if (!NuevaPass.trim().equals(RepeticionPass.trim()))
								{
									cls.mostrarAlert("Las contraseñas no coinciden",Color.WHITE,getApplicationContext());
									txtPassNuevo.requestFocus();							
								}
							else 
								{
									// The task reads txt_user and txtPassNuevo when it runs; the
									// untrimmed new password is what gets sent.
									cambiarContrasena tareaPass = new  cambiarContrasena();
									tareaPass.execute("");
									 pw.dismiss();
								}
						}		
					});

					btnSalir.setOnClickListener(new Button.OnClickListener(){
						@Override
						public void onClick(View v) {
							 pw.dismiss();
						}		
					});
				}
			}
				
				
			 // The dialog is dismissed after every outcome, including the JSON path that has
			 // already started Main.
			 progress.dismiss();
 
			}

		};
		
		
		/**
		 * Sends the new password for the user typed on the login screen, using the same dialog and
		 * Conn as the login task.
		 */
		private  class cambiarContrasena extends AsyncTask<String, Integer, Respuesta> {
			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progress.setCanceledOnTouchOutside(false);
				progress.setMessage("Cambiando Contraseña.....");
				progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progress.setIndeterminate(true);
				progress.show(); 
				
			}

			@Override
			protected Respuesta doInBackground(String... params) {
    
	            String[] Campos = new String[]{"usuario","pass"};
	            String[] Valores = new String[]{txt_user.getText().toString(),txtPassNuevo.getText().toString() };
			return cn.cnnWewService("cambiarClaveCond",Campos,Valores,null);			
			}
     
			@Override
			protected void onPostExecute(Respuesta rta) {			
			
				// 5 is checked before Resuelto, and it clears the password field as well as
				// showing an alert.
				if("5".equals(rta.Respuesa))
				{
					txt_pass.requestFocus();
					txt_pass.setText(null);
					cls.mostrarAlert("Su contraseña ya cambio",Color.RED,getApplicationContext());
				}
				else if(rta.Resuelto==false)
				{
					// Successful replies other than 0 and 5 show no message; the dialog is
					// dismissed either way.
					cls.mostrarAlert("Error al conectarse con el servidor",Color.RED,getApplicationContext());
				}
				else if("0".equals(rta.Respuesa))
				{
					cls.mostrarAlert("No fue posible cambiar la contraseña",Color.RED,getApplicationContext());
				}
				
					 progress.dismiss();
		 
				}

			};
}
