/*
 * Robolectric tests that drive the Login screen against the local SOAP server run by
 * ServicioPrueba. They type a cedula and a password and press the button that follows the password
 * field. They then check the field errors, the toasts, the change-password popup, the values saved
 * in MisPreferencias and whether Main was started. Before each test the phone permission is
 * granted and a device id is set; after each test the server process is stopped. Tests that need
 * answers call servicio.iniciar themselves.
 */
package com.telvalix.pasajeros;

import static com.telvalix.pasajeros.ServicioPrueba.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * JUnit makes a new instance for each test method, so detener only stops the process this test
	 * started.
	 */
	ServicioPrueba servicio = new ServicioPrueba();
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file the app keeps its session in; usuario, nombre, celular and codzona
	 * are read back from it.
	 */
	SharedPreferences prefs = app.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

	@Before
	public void telefono() {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		// Login sends this value as imei. Another id makes the server answer Celular Invalido, as
		// erroresDeLosCamposYDelServidor shows.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
	}

	@After
	public void detener() {
		servicio.detener();
	}

	Login ingresar(Login login, String cedula, String clave) {
		usuario(login).setText(cedula);
		clave(login).setText(clave);
		// The password field's button is the next child in the same parent layout.
		ServicioPrueba.pulsarSiguiente(clave(login));
		return login;
	}

	EditText usuario(Login login) {
		return (EditText) login.findViewById(R.id.txt_Usuario);
	}

	EditText clave(Login login) {
		return (EditText) login.findViewById(R.id.txt_password);
	}

	void abrioMain(Login login) {
		// Login starts Main after a background call, so the main looper is run until an intent
		// appears. isFinishing then shows that Login closed itself.
		esperar(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent siguiente = shadowOf(login).getNextStartedActivity();
		assertEquals(Main.class.getName(), siguiente.getComponent().getClassName());
		assertTrue(login.isFinishing());
	}

	@Test
	public void abreConSusDosCampos() {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		assertNotNull(usuario(login));
		assertNotNull(clave(login));
	}

	@Test
	public void buenIngresoGuardaElPasajeroYAbreMain() throws Exception {
		servicio.iniciar();
		abrioMain(ingresar(Robolectric.buildActivity(Login.class).setup().get(), "1010", "clave10"));
		assertEquals("1010", prefs.getString("usuario", ""));
		assertEquals("Ana Maria Rojas", prefs.getString("nombre", ""));
		assertEquals("3104567890", prefs.getString("celular", ""));
		assertEquals("CAL", prefs.getString("codzona", ""));
		// linea matches a prefix, so the logged request must begin with these fields in this
		// order. The GCM id is the one the stub builds from the package name and ':'.
		assertNotNull(servicio.linea("obtenerPasajero usuario=1010 pass=clave10 imei=356938035643809 idCelularGCM=com.telvalix.pasajeros:"));

		// A phone with no device id, and a record with a ";" in a field and an empty last field.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(null);
		// Without clearing, the stored usuario would make the next Login skip straight to Main, as
		// unaSesionGuardadaSaltaElIngreso shows.
		prefs.edit().clear().commit();
		abrioMain(ingresar(Robolectric.buildActivity(Login.class).setup().get(), "4040", "clave40"));
		// The ';' inside the address is kept in the stored value.
		assertEquals("Calle 5; apto 2", prefs.getString("direccion", ""));
		assertEquals("Cali", prefs.getString("ciudad", ""));
		// The default here is null, so this proves the empty last field is stored as an empty
		// string rather than left out.
		assertEquals("", prefs.getString("codzona", null));
	}

	@Test
	public void erroresDeLosCamposYDelServidor() throws Exception {
		Login login = Robolectric.buildActivity(Login.class).setup().get();
		// A cedula that is only a space is rejected like an empty one. These checks run before any
		// request, so no server is needed yet.
		ingresar(login, " ", "x");
		assertEquals("Ingrese su nùmero de cèdula", usuario(login).getError().toString());
		ingresar(login, "1010", "");
		assertEquals("Ingrese su contraseña", clave(login).getError().toString());

		// Points ws.url at a port where nothing listens, so the call fails to connect.
		ServicioPrueba.sinServidor();
		login = ingresar(Robolectric.buildActivity(Login.class).setup().get(), "1010", "clave10");
		esperar(() -> "Error al conectarse con el servidor".equals(ShadowToast.getTextOfLatestToast()));

		servicio.iniciar();
		// Cedula 3030 is not in the server's data, so the error lands on the usuario field.
		login = ingresar(Robolectric.buildActivity(Login.class).setup().get(), "3030", "clave10");
		// login is reassigned, so the lambda captures this effectively final copy.
		Login l1 = login;
		esperar(() -> usuario(l1).getError() != null);
		assertEquals("El usuario no existe", usuario(login).getError().toString());
		login = ingresar(Robolectric.buildActivity(Login.class).setup().get(), "1010", "otra");
		Login l2 = login;
		esperar(() -> clave(l2).getError() != null);
		assertEquals("Contraseña Incorrecta", clave(login).getError().toString());
		// Same good credentials but a device id the server rejects for 1010, so the error appears
		// on the password field.
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("111111111111111");
		login = ingresar(Robolectric.buildActivity(Login.class).setup().get(), "1010", "clave10");
		Login l3 = login;
		esperar(() -> clave(l3).getError() != null);
		assertEquals("Celular Invalido", clave(login).getError().toString());
		// None of the failed logins started Main or saved usuario.
		assertNull(shadowOf(login).getNextStartedActivity());
		assertEquals("", prefs.getString("usuario", ""));
	}

	@Test
	public void cambioDeClaveDesdeLaVentana() throws Exception {
		servicio.iniciar();
		// The password temporal for 2020 makes Login open the change-password popup instead of
		// Main.
		Login login = ingresar(Robolectric.buildActivity(Login.class).setup().get(), "2020", "temporal");
		esperar(() -> shadowOf(app).getLatestPopupWindow() != null);
		PopupWindow ventana = shadowOf(app).getLatestPopupWindow();
		assertTrue(ventana.isShowing());
		EditText nueva = (EditText) ventana.getContentView().findViewById(R.id.txtPassNuevo);
		EditText repetir = (EditText) ventana.getContentView().findViewById(R.id.txtPasswordRepetir);

		// In the popup, btnLogin is the change button. An empty field or a mismatch only shows a
		// toast and leaves the window open.
		ventana.getContentView().findViewById(R.id.btnLogin).performClick();
		assertEquals("Ingrese su nueva contraseña", ShadowToast.getTextOfLatestToast());
		nueva.setText("nueva20");
		ventana.getContentView().findViewById(R.id.btnLogin).performClick();
		assertEquals("Repita su nueva contraseña", ShadowToast.getTextOfLatestToast());
		repetir.setText("otra20");
		ventana.getContentView().findViewById(R.id.btnLogin).performClick();
		assertEquals("Las contraseñas no coinciden", ShadowToast.getTextOfLatestToast());
		assertTrue(ventana.isShowing());

		repetir.setText("nueva20");
		ventana.getContentView().findViewById(R.id.btnLogin).performClick();
		// Matching passwords close the window at once. The confirmation toast comes later, when
		// the server call returns.
		assertFalse(ventana.isShowing());
		esperar(() -> "Su contraseña ya cambio".equals(ShadowToast.getTextOfLatestToast()));

		// The same Login is used again with the password the server just accepted.
		abrioMain(ingresar(login, "2020", "nueva20"));
		assertEquals("Luis Perez", prefs.getString("nombre", ""));
	}

	@Test
	public void salirCierraLaVentana() throws Exception {
		servicio.iniciar();
		ingresar(Robolectric.buildActivity(Login.class).setup().get(), "2020", "temporal");
		esperar(() -> shadowOf(app).getLatestPopupWindow() != null);
		PopupWindow ventana = shadowOf(app).getLatestPopupWindow();
		ventana.getContentView().findViewById(R.id.btnSalir).performClick();
		assertFalse(ventana.isShowing());
	}

	@Test
	public void unaSesionGuardadaSaltaElIngreso() {
		// A stored usuario alone sends Login on to Main, without any request to the server.
		prefs.edit().putString("usuario", "1010").commit();
		abrioMain(Robolectric.buildActivity(Login.class).setup().get());
	}
}
