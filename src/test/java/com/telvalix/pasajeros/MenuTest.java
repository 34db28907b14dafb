/*
 * Robolectric tests of Main's options menu: reporting a novedad with or without a photo, logging
 * out, and opening the store page. A further test covers a position that cls sends in the
 * background. Before each test the server is started, location permissions are granted, and the
 * GPS provider is enabled with a fixed last fix. A session for usuario 1010 is also stored, so the
 * requests the server logs can be checked field by field.
 */
package com.telvalix.pasajeros;

import static com.telvalix.pasajeros.ServicioPrueba.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	ServicioPrueba servicio = new ServicioPrueba();
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
	LocationManager ubicacion = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	Main main;

	@Before
	public void iniciar() throws Exception {
		servicio.iniciar();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		Location posicion = new Location(LocationManager.GPS_PROVIDER);
		posicion.setLatitude(4.6097);
		posicion.setLongitude(-74.0817);
		shadowOf(ubicacion).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// GpsClass reads this last fix, so the requests carry latitud 4.6097 and longitud
		// -74.0817.
		shadowOf(ubicacion).setLastKnownLocation(LocationManager.GPS_PROVIDER, posicion);
		prefs.edit().putString("usuario", "1010").commit();
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@After
	public void detener() {
		servicio.detener();
	}

	/** Menu item 1, the first novedad (OCUPADO-1041), then "Con Foto" or "Sin Foto". */
	void reportarNovedad(int boton) {
		shadowOf(main).clickMenuItem(1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(boton).performClick();
		// Runs what the button posted, such as the camera request or the background send, before
		// the test reads the results.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void novedadSinFotoEnviaLaPosicion() {
		reportarNovedad(DialogInterface.BUTTON_NEGATIVE);
		esperar(() -> "Novedad RegistradaOCUPADO-1041".equals(ShadowToast.getTextOfLatestToast()));
		String linea = servicio.linea("registrarPosicion");
		// idServicio, idEmpresa and estado are sent empty. horaPos changes on each run, so only
		// the text before and after it is checked.
		assertTrue(linea, linea.startsWith("registrarPosicion usuario=1010 latitud=4.6097 longitud=-74.0817 idServicio= idEmpresa= horaPos="));
		assertTrue(linea, linea.endsWith(" estado= idNovedad=1041 idPlataforma=1"));
	}

	@Test
	public void novedadConFotoEnviaLaImagen() throws Exception {
		reportarNovedad(DialogInterface.BUTTON_POSITIVE);
		// Con Foto starts the camera for a result and asks it to write to the file named by
		// EXTRA_OUTPUT.
		Intent camara = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camara.getAction());
		// The test plays the camera: it writes a small JPEG at that path before delivering
		// RESULT_OK.
		File foto = new File(((Uri) camara.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		foto.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(foto)) {
			android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		// The result data is null, so Main must take the photo from the path it kept, not from the
		// intent.
		shadowOf(main).receiveResult(camara, Activity.RESULT_OK, null);
		esperar(() -> "Novedad RegistradaOCUPADO-1041".equals(ShadowToast.getTextOfLatestToast()));
		// The server reports the image's size in bytes; any positive count passes.
		assertTrue(servicio.linea("registrarPosicion").matches(".* idNovedad=1041 idPlataforma=1 imagen=[1-9][0-9]* bytes"));
		// The photo file is removed once it has been sent.
		assertFalse(foto.exists());
	}

	@Test
	public void novedadSinFotoNiGps() {
		reportarNovedad(DialogInterface.BUTTON_POSITIVE);
		Intent camara = shadowOf(main).getNextStartedActivityForResult().intent;
		// No file was written at the path, so Main reports that the novedad was not registered.
		shadowOf(main).receiveResult(camara, Activity.RESULT_OK, null);
		assertEquals("No se ha registrado la novedad", ShadowToast.getTextOfLatestToast());
		// The process died while the camera was open, so the photo's path is gone.
		Main.foto = null;
		// Clears the last toast, so the assertion below proves that a new one was shown.
		ShadowToast.reset();
		main.onActivityResult(1, Activity.RESULT_OK, null);
		assertEquals("No se ha registrado la novedad", ShadowToast.getTextOfLatestToast());

		// With both providers off, GpsClass cannot get a location. Sin Foto then shows the GPS
		// toast and no registrarPosicion request reaches the server.
		shadowOf(ubicacion).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(ubicacion).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		reportarNovedad(DialogInterface.BUTTON_NEGATIVE);
		esperar(() -> "Falla de conectividad, verifique que el GPS esta encendido".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(servicio.linea("registrarPosicion"));
	}

	@Test
	public void salirCierraLaSesion() {
		// Item 2 asks for confirmation. Confirming sends estado=0 for the user, opens Login and
		// removes every stored preference.
		shadowOf(main).clickMenuItem(2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar(() -> servicio.linea("updateEstSessionCondApp") != null);
		assertEquals("updateEstSessionCondApp usuario=1010 estado=0", servicio.linea("updateEstSessionCondApp"));
		assertEquals(Login.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(prefs.getAll().isEmpty());
	}

	@Test
	public void actualizarAbreLaTiendaYAtrasNoCierra() {
		// Item 0 opens the store page for the app's package through a market: URI.
		shadowOf(main).clickMenuItem(0);
		Intent tienda = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, tienda.getAction());
		assertEquals("market://details?id=com.telvalix.pasajeros", tienda.getDataString());
		// After the store is opened, Back leaves Main running.
		main.onBackPressed();
		assertFalse(main.isFinishing());
	}

	@Test
	public void posicionSinServicioSeEnviaEnSegundoPlano() {
		// Called with only the application, callGPS returns at once with a null Respuesa. The
		// position is sent later from a background task, with idNovedad empty.
		Respuesta rta = new cls().callGPS(null, app, null);
		assertNull(rta.Respuesa);
		esperar(() -> servicio.linea("registrarPosicion") != null);
		assertTrue(servicio.linea("registrarPosicion").endsWith(" estado= idNovedad= idPlataforma=1"));
	}
}
