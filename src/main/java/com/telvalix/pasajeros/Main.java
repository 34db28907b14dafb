/*
 * This activity runs only when a user name is stored in preferences; otherwise it sends the app
 * back to Login. It shows two fragments in a ViewPager. It also lets the user search assignments
 * by document number with a background web call and show them in an expandable list, report an
 * event with or without a camera photo, pick a history date, and log out. The event choice is
 * carried across dialog and camera callbacks in the static fields which1, datosNov and foto. The
 * photo bytes pass from onActivityResult to the getData runnable through byteArray, so a choice in
 * alertaNovedades must come before either path.
 */
package com.telvalix.pasajeros;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Main extends FragmentActivity {
	
	private ArrayList<Asig> listaAsig = new ArrayList<Asig>();
	/**
	 * Holds the chosen event string split on "-", so "LIBRE-1042" becomes {"LIBRE", "1042"}, and
	 * getData sends index 1. It starts with two elements so index 1 exists even before any choice.
	 */
	public static String[] datosNov = {"", ""};
	/**
	 * Index of the last chosen event, used only to build the success message in getData.
	 */
	static int which1;
	protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();
	
	private PaginasAdapter mPagerAdapter;	

	public static ViewPager pager;
	public static ExpandableListView expListView;
	/**
	 * Stores the logged-in user under "usuario"; onCreate reads it to decide whether to stay, and
	 * Salir clears it.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor editor;
	/**
	 * Read once in onCreate for "idServicio"; getData sends that value as the first field of every
	 * event report.
	 */
	public static SharedPreferences prefsServc;
	
	MenuItem item3;
	
	//locación del servicio
	Conn cn = new Conn();
	
	//msj
	String msg = null;
	
	String idEmpresa;
	String idServicio;
	String strservicio;
	String txtdir;
	String txtfecha;
	
	/***********************************************************************************/
	private ProgressDialog progress;
	cls cls = new cls();
	ExpandableListAdapter adapter;
	List<String> listDataHeader;
	HashMap<String, List<String>> listDataChild;
	
	//Datos para registrar una novedad.
	private static int TAKE_PICTURE = 1;
	/**
	 * Compressed photo set by onActivityResult and taken and cleared by getData; it is null for a
	 * report without a photo.
	 */
	byte[] byteArray;
	/**
	 * Path the camera is asked to write to. Because the field is static, it outlives this instance
	 * while the camera app is in front.
	 */
	public static String foto;
	Activity b;
	int posicion;
	/**
	 * True only between onResume and the next onStop or onDestroy.
	 */
	public static Boolean STATE_APP = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("MisPreferencias",Context.MODE_PRIVATE);
		// With no stored user, Salir opens Login and finishes, so the layout, pager and progress
		// dialog are never set up on this path.
		if (prefs.getString("usuario", "") == "") {
			Salir(null);
		} else {
			setContentView(R.layout.paginas_layout);
			
			// Must follow setContentView, because it looks up R.id.pager in the inflated layout.
			initialisePading();
			
			/***** Titulo de la pestaña de Solicitudes *****/
			PagerTabStrip pagerTabStrip = (PagerTabStrip) findViewById(R.id.pager_header);
			pagerTabStrip.setDrawFullUnderline(true);
			pagerTabStrip.setTabIndicatorColor(Color.WHITE);
			
			//Dialog de ProgressBar
			progress = new ProgressDialog(this);

			//Preferentes de Servicio.
			prefsServc = getSharedPreferences("MiServicio",Context.MODE_PRIVATE);
			// Read only here, so a service id stored later is not seen until the activity is
			// created again.
			strservicio = prefsServc.getString("idServicio", "");
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		STATE_APP = false;
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		STATE_APP = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		STATE_APP = false;
		cls.mostrarAlert("Hasta Pronto!!", Color.WHITE, getApplicationContext());
	}
	
	/**
	 * The steps run in order: open Login, finish this activity, then stop the location service.
	 * setPackage makes that service intent explicit. The user name is read for cls.salir before
	 * the preferences are cleared, so swapping these steps would pass an empty name.
	 */
	public void Salir(View view) {
		Intent act = new Intent(this, Login.class);
		startActivity(act);
		finish();
		stopService(new Intent("com.telvalix.conductores.LocationService").setPackage(getPackageName()));
		cls.salir(prefs.getString("usuario", ""));
		prefs.edit().remove("MisPreferencias").commit();
		prefs.edit().clear().commit();
	}
	//-------------- INVOCACION PANTALLA DOS ---------------------------------
	private void initialisePading() {
		// Page 0 is Fagment2 and page 1 is Fagment1; setCurrentItem(1) below opens the pager on
		// Fagment1.
		List<Fragment> fragments = new Vector<Fragment>();
		fragments.add(Fragment.instantiate(this, Fagment2.class.getName()));
		fragments.add(Fragment.instantiate(this, Fagment1.class.getName()));
		
		this.mPagerAdapter = new PaginasAdapter(
				super.getSupportFragmentManager(), fragments);

		pager = (ViewPager) super.findViewById(R.id.pager);
		// A limit of 2 keeps both pages created even when one is off screen.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(this.mPagerAdapter);
		pager.setCurrentItem(1, true);
	}
	
	/**
	* Menu opcional ActionBar.
	*/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		crearMenu(menu);
		return true;
	}
	/**
	 * Capta cambios en la orientacion del dispositivo
	 * */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	private void crearMenu(Menu menu) {
		
		
		// Item ids 0, 1 and 2 match the cases in menuSeleccion. Ids 0 and 1 start hidden, so only
		// Salir shows unless item3 or item2 are made visible elsewhere.
		item3 = menu.add(0, 0, 0, "Actualizar");
		item3.setIcon(R.drawable.refresh);
		item3.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		item3.setVisible(false);
		//Novedades
		MenuItem item2 = menu.add(1, 1, 1, "Novedades");
		item2.setIcon(R.drawable.novedad);
		item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		item2.setVisible(false);
		
		MenuItem item1 = menu.add(2, 2, 2, "Salir");
		item1.setIcon(R.drawable.logout);
		item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return menuSeleccion(item);
	}
	
	//***** NOVEDADES ****
	public AlertDialog.Builder alertaNovedades() {
		AlertDialog.Builder alert1 = new AlertDialog.Builder(this);
		alert1.setTitle("NOVEDAD");
		// This second setTitle replaces the one set just above.
		alert1.setTitle("Seleccione una Novedad");
		
		// Picking an item stores which1 and datosNov, then asks about a photo. Con Foto launches
		// the camera with output path foto, and the result arrives in onActivityResult. Sin Foto
		// posts getData at once, with byteArray null if the last send cleared it.
		alert1.setItems(char_novedades_grl,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						which1 = which;
						datosNov = char_novedades_grl[which].toString()
								.split("-");
						// tomar fotografía
						AlertDialog.Builder alert = new AlertDialog.Builder(
								Main.this);
						alert.setTitle("TOMAR FOTO");
						alert.setMessage("¿Desea agregar foto a la novedad?");
						alert.setIcon(R.drawable.ic_launcher);
						
						alert.setPositiveButton("Con Foto",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// REGISTRO DE LA NOVEDAD CON FOTO
										
										Intent intent = new Intent(
												MediaStore.ACTION_IMAGE_CAPTURE);
										
										// The file goes under external storage in DCIM/Camera with
										// a number from 0 to 99, for example imagen42.jpg.
										foto = Environment
												.getExternalStorageDirectory()
												.getAbsolutePath()
												+ "/DCIM/Camera/"
												+ "imagen"
												+ (int) (Math.random() * 100) + ".jpg";
									
										File imagen = new File(foto);
										Uri output = Uri.fromFile(imagen);
										intent.putExtra(MediaStore.EXTRA_OUTPUT,
												output);
										startActivityForResult(intent,
												TAKE_PICTURE);
									}
								});
						alert.setNegativeButton("Sin Foto",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										handler.post(getData);
									}
								});
						alert.show();
					}
				});
		return alert1;
	}
	/**
	 * Each entry is "LABEL-CODE" with one hyphen; the part after the hyphen is the code sent in
	 * getData.
	 */
	public static final CharSequence[] char_novedades_grl = {
			"OCUPADO-1041",
			"LIBRE-1042",
			"MOVIL SE VARA Y NO RECOGE-1024",
			"VIAS CONGESTIONADAS-1036" };
	
	
	/**
	* Seleccion y opciones del Menu Activity.
	*/
	private boolean menuSeleccion(MenuItem item) {
		switch (item.getItemId()) {
		// Opens the store page for this package and returns false.
		case 0:
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + getPackageName())));
			return false;
		case 1:
			alertaNovedades().show();
	        return true;
		case 2:
			AlertDialog.Builder alert = new AlertDialog.Builder(
					this);
			alert.setTitle("SALIR ");
			alert.setMessage("¿Desea salir de su cuenta?");
			alert.setIcon(R.drawable.ic_launcher);
			alert.setNegativeButton("No", null);
			
			alert.setPositiveButton("Si",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							Salir(null);
						}
					});
			alert.show();
	        return true;
	    default:
	        return false;
	    }
	}
	
	public void buscarAsignaciones(View v) {
		// The view is looked up on each click. Blank or whitespace-only input sets an error and
		// sends no request.
		txt_numDoc = (EditText) findViewById(R.id.txt_numDoc);
		if (txt_numDoc.getText().toString().trim().equals("")) {
			txt_numDoc.setError("Ingrese un nùmero de cèdula");
			txt_numDoc.requestFocus();
		} else {
			new cargarAsignaciones()
					.execute(txt_numDoc.getText().toString());
		}
	}
	private class cargarAsignaciones extends
			AsyncTask<String, Integer, Respuesta> {

		@Override
		protected Respuesta doInBackground(String... params) {
			Respuesta rta = new Respuesta();
			// The web call sits inside the try, so if the package lookup throws, the call is
			// skipped and the freshly built Respuesta is returned.
			try {
				//Tomo la version del paquete del manifest
				String versionName = getApplicationContext().getPackageManager()
					.getPackageInfo(getPackageName(), 0).versionName;
				
				String[] Campos = {"cedula"};
				String[] Valores = {params[0]};
				rta = cn.cnnWewService("buscarMisAsignaciones", Campos, Valores, null);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			return rta;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			turnProgress(true, "Buscando...");
		}

		@Override
		protected void onPostExecute(Respuesta rta) {
			// "1" in Respuesa is checked before Resuelto and means the app must be updated; the
			// list is left untouched.
			if(rta.Respuesa.equals("1")){
				cls.mostrarAlert("Por favor actualice la aplicaciòn", Color.WHITE, getApplicationContext());
				
				turnProgress(false, null);
			}
			else{
				if (rta.Resuelto) {
					
					listaAsig.clear();
					//Crear Json
					try {
						// A JSON array of objects is expected. Each object adds its Consecutivo as
						// a header and one child string of eight fields, each followed by ";". If
						// two objects share a Consecutivo, the header appears twice, but the map
						// keeps only the last child list.
						JSONArray  ARR = new JSONArray (rta.Respuesa);
						
						listDataHeader = new ArrayList<String>();
						listDataChild = new HashMap<String, List<String>>();
						
						// An empty array shows a message and does not replace the adapter, so the
						// list keeps showing the previous results.
						if(ARR.length()!=0){
							for (int i = 0; i < ARR.length(); i++) {
								JSONObject jObject = ARR.getJSONObject(i);
								
								Asig a = new Asig();
								
								List<String> listDataItem = new ArrayList<String>();
								listDataItem.add(jObject.getString("Estado") + ";" +
										jObject.getString("FechaServicio") + ";" +
										jObject.getString("HoraServicio") + ";" +
										jObject.getString("DirOrigen") + ";" +
										jObject.getString("DirDest") + ";" +
										jObject.getString("CenCosto") + ";" +
										jObject.getString("Observaciones") + ";"+
										jObject.getString("email") + ";"
										);
												
								listDataHeader.add(jObject.getString("Consecutivo"));
								listDataChild.put(jObject.getString("Consecutivo"), listDataItem);
							}
							expListView = (ExpandableListView) findViewById(R.id.lvExp);
							adapter = new ExpandableListAdapter(Main.this, listDataHeader, listDataChild);
							expListView.setAdapter(adapter);
						}
						else{
							cls.mostrarAlert("No se arrojaron resultados", Color.RED, getApplicationContext());
						}
						
					} catch (JSONException t) {
						// A missing key or malformed JSON stops the loop and no new adapter is
						// set; the spinner is still dismissed below.
						cls.mostrarAlert("ERROR: " + t.getMessage(), Color.RED, getApplicationContext());
					}
				} else if (!rta.Resuelto) {
					// Only "e" (connectivity) and "t" (timeout) show a message; any other failure
					// code is silent.
					if (rta.Respuesa.equals("e")) cls.mostrarAlert("ERROR DE CONECTIVIDAD", Color.RED, getApplicationContext());
					if (rta.Respuesa.equals("t")) cls.mostrarAlert("ERROR - TIEMPO EXCEDIDO ", Color.RED, getApplicationContext());
				}
				turnProgress(false, null);
			}			
		}
	}
	
//-------------- ACTIVITY PANTALLA DOS ---------------------------------
//-------------- NOVEDADES REPORTAR -------------------------------------
	public void onBackPressed() {
	    // Back moves the whole task to the background instead of finishing this activity.
	    moveTaskToBack(false);
    }
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode are not checked. Whether the photo file exists decides if the
		// capture succeeded.
		// foto is static, so it is null when the process died while the camera was open.
		File file = new File(foto == null ? "" : foto);
		if (file.exists()) {
			// The file is decoded only after exists() confirms the camera wrote it.
			Bitmap bMap = BitmapFactory.decodeFile(foto);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// JPEG quality 10 on the 0–100 scale keeps the upload small.
			bMap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
			byteArray = stream.toByteArray();
			// Posted before the delete below, but getData only uses byteArray, which already holds
			// the bytes, so deleting the file does not affect the send.
			handler.post(getData);
			// eliminamos la fotografia creada en el teléfono
			file.delete();
		} else {
			cls.mostrarAlert("No se ha registrado la novedad", Color.RED, getApplicationContext());
		}
	}
	
	/**
	 * Created while the activity is constructed on the main thread, so getData posted here runs on
	 * the main thread.
	 */
	private final Handler handler = new Handler();
	// Create runnable to register novedad
	private final Runnable getData = new Runnable() {
		public void run() {	
			// byteArray is taken and cleared here on the main thread, so a later report without a
			// photo does not send the old image again, and a photo stored while this one is being
			// sent is not lost.
			final byte[] imagen = byteArray;
			byteArray = null;
			final Handler handler = new Handler() {
			    @Override
			    public void handleMessage(Message msg) {}
			};
			
			// The report is sent on a new thread so the network call stays off the main thread.
			// Looper.prepare gives this thread a message queue, and Looper.loop at the end blocks,
			// so the thread keeps running after the report.
			Thread t = new Thread() {
			    @Override
			    public void run() {
			    	//REGISTRO NOVEDAD
			    	Looper.prepare(); 
					// The values are the service id, an empty second field and the event code from
					// datosNov[1].
					String[] Valores = {strservicio, "", datosNov[1]};
			    	Respuesta rta = cls.callGPS(imagen, getApplicationContext(), Valores);
					if (rta.Resuelto) {
						cls.mostrarAlert("Novedad Registrada" + char_novedades_grl[which1], Color.WHITE, getApplicationContext());
					}else if(!rta.Resuelto) { //Captamos los mensajes de Error
						// err1001 and err1002 are report-specific codes, checked before the
						// generic "e" and "t" used by the search.
						if(rta.Respuesa.equals("err1001")) cls.mostrarAlert("Falla de conectividad, verifique que el GPS esta encendido", Color.RED, getApplicationContext());
						if(rta.Respuesa.equals("err1002")) cls.mostrarAlert("Intente nuevamente", Color.RED, getApplicationContext());
						if (rta.Respuesa.equals("e")) cls.mostrarAlert("ERROR DE CONECTIVIDAD", Color.RED, getApplicationContext());
						if (rta.Respuesa.equals("t")) cls.mostrarAlert("ERROR - TIEMPO EXCEDIDO ", Color.RED, getApplicationContext());
					}
					handler.sendEmptyMessage(0);
					Looper.loop();
			    }
			};
			t.start();						
		}
	};
	
	//--- habilitar / bloquear el circulo de progreso
	public void turnProgress(boolean turn, String text) {
		// When on, the spinner is indeterminate and cannot be closed by tapping outside it; when
		// off, it is dismissed.
		if (turn) {
			progress.setCanceledOnTouchOutside(false);
			progress.setMessage(text);
			progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progress.setIndeterminate(true);
			progress.show();
		} else {
			progress.dismiss();
		}
	}
	
//********** HISTORICOS ********************************
	EditText txt_Date;
	String dateHisto = "";
	
		TextView txt_numDoc;
		
	/**
	 * Passes today's year, month (0-based, as Calendar.MONTH gives it) and day to the picker, and
	 * registers ondate to receive the chosen date.
	 */
	public void showDatePicker(View v) {
		DatePickerFragment date = new DatePickerFragment();
		/**
		 * Set Up Current Date Into dialog
		 */
		Calendar calender = Calendar.getInstance();
		Bundle args = new Bundle();
		args.putInt("year", calender.get(Calendar.YEAR));
		args.putInt("month", calender.get(Calendar.MONTH));
		args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
		date.setArguments(args);
		/**
		 * Set Call back to capture selected date
		 */
		date.setCallBack(ondate);
		date.show(getSupportFragmentManager(), "Date Picker");
	}
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year,  int monthOfYear, int dayOfMonth) {

			// Builds year-month-day with two-digit month and day; for example, monthOfYear 2
			// becomes "03" after adding 1, and dayOfMonth 9 becomes "09".
			dateHisto = String.valueOf(year) + "-"
					+ ((String.valueOf(monthOfYear+1).length()==1)? "0"+String.valueOf(monthOfYear+1): String.valueOf(monthOfYear+1)) + "-"
					+ ((String.valueOf(dayOfMonth).length()==1)? "0"+String.valueOf(dayOfMonth): String.valueOf(dayOfMonth));
			
			txt_Date = (EditText) findViewById(R.id.editTextToShowDate);
			txt_Date.setText(dateHisto);
		}				
	};	
	
	
	/***********************************************************************************/	
	
}
