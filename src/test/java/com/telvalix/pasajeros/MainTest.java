/*
 * Robolectric tests of Main with a session stored in MisPreferencias. They cover the two-page
 * pager and its profile page, the return to Login when there is no session, the search of
 * assignments by cedula, and the date picker. Field buttons are pressed with pulsarSiguiente.
 * Results of background tasks are awaited with esperar, which runs the main looper. Only the
 * search tests start the server; the others make no request.
 */
package com.telvalix.pasajeros;

import static com.telvalix.pasajeros.ServicioPrueba.esperar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	ServicioPrueba servicio = new ServicioPrueba();
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

	@After
	public void detener() {
		servicio.detener();
	}

	/**
	 * Main with no usuario sends the user back to Login, as sinSesionVuelveAlIngreso checks, so
	 * the session is stored before building it.
	 */
	Main conSesion() {
		prefs.edit().putString("usuario", "1010").putString("nombre", "Ana Maria Rojas")
				.putString("celular", "3104567890").putString("direccion", "Calle 10 # 5-20").commit();
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	void buscar(Main main, String cedula) {
		EditText campo = (EditText) main.findViewById(R.id.txt_numDoc);
		campo.setText(cedula);
		ServicioPrueba.pulsarSiguiente(campo);
	}

	@Test
	public void abreElPaginadorDeDosPaginas() {
		Main main = conSesion();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
		PaginasAdapter paginas = (PaginasAdapter) pager.getAdapter();
		assertEquals(2, paginas.getCount());
		// The pager opens on page 1, which is Fagment1; the profile page Fagment2 is page 0.
		assertEquals(1, pager.getCurrentItem());
		assertTrue(paginas.getItem(0) instanceof Fagment2);
		assertTrue(paginas.getItem(1) instanceof Fagment1);
		assertTrue(main.findViewById(R.id.pager_header).isShown());
	}

	@Test
	public void laPaginaCeroMuestraElPerfil() {
		Main main = conSesion();
		// Switching to page 0 without animation makes the profile page fill its fields.
		Main.pager.setCurrentItem(0, false);
		Fagment2 perfil = (Fagment2) ((PaginasAdapter) Main.pager.getAdapter()).getItem(0);
		// The photo task, with no "foto" stored, still ends by setting the ImageView.
		esperar(() -> perfil.img != null && perfil.img.getDrawable() != null);
		// The name is shown in upper case; the other fields match the stored values exactly.
		assertEquals("ANA MARIA ROJAS", ((EditText) main.findViewById(R.id.txt_nombreConductor)).getText().toString());
		assertEquals("1010", ((EditText) main.findViewById(R.id.txt_cedulaConductor)).getText().toString());
		assertEquals("Calle 10 # 5-20", ((EditText) main.findViewById(R.id.txt_direccionConductor)).getText().toString());
		assertEquals("3104567890", ((EditText) main.findViewById(R.id.txt_telefonoConductor)).getText().toString());
	}

	@Test
	public void sinSesionVuelveAlIngreso() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		Intent siguiente = shadowOf(main).getNextStartedActivity();
		assertEquals(Login.class.getName(), siguiente.getComponent().getClassName());
		assertTrue(main.isFinishing());
	}

	@Test
	public void buscaLasAsignacionesDeUnaCedula() throws Exception {
		servicio.iniciar();
		Main main = conSesion();
		buscar(main, "1010");
		ExpandableListView lista = (ExpandableListView) main.findViewById(R.id.lvExp);
		// The adapter is set only when the background search returns, so its appearance marks the
		// end of the search.
		esperar(() -> lista.getExpandableListAdapter() != null);
		ExpandableListAdapter asignaciones = lista.getExpandableListAdapter();
		assertEquals(2, asignaciones.getGroupCount());
		// A null convertView forces a fresh inflate. The group text is the assignment's
		// Consecutivo.
		assertEquals("5001", ((TextView) asignaciones.getGroupView(0, false, null, lista)).getText().toString());
		View hijo = asignaciones.getChildView(0, 0, true, null, lista);
		// The ';'-separated fields appear one per line, because getChildView in the app's adapter
		// replaces each ';' with a newline.
		assertEquals("ASIGNADO\n2026-12-16\n07:30\nCalle 10 # 5-20\nAeropuerto\nADM\nDos maletas\nana@correo.example",
				((TextView) hijo).getText().toString());
		// The server's log shows that the request carries only the cedula.
		assertEquals("buscarMisAsignaciones cedula=1010", servicio.linea("buscarMisAsignaciones"));
	}

	@Test
	public void erroresDeLaBusqueda() throws Exception {
		ServicioPrueba.sinServidor();
		Main main = conSesion();
		// A blank cedula is rejected before any request is made.
		buscar(main, " ");
		assertEquals("Ingrese un nùmero de cèdula", ((EditText) main.findViewById(R.id.txt_numDoc)).getError().toString());
		buscar(main, "1010");
		esperar(() -> "ERROR DE CONECTIVIDAD".equals(ShadowToast.getTextOfLatestToast()));

		servicio.iniciar();
		// A fresh Main after the server starts. Cedula 9999 has no assignments, which shows a
		// toast and leaves the list without an adapter.
		Main otra = conSesion();
		buscar(otra, "9999");
		esperar(() -> "No se arrojaron resultados".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(((ExpandableListView) otra.findViewById(R.id.lvExp)).getExpandableListAdapter());
	}

	@Test
	public void eligeUnaFecha() {
		Main main = conSesion();
		EditText fecha = (EditText) main.findViewById(R.id.editTextToShowDate);
		ServicioPrueba.pulsarSiguiente(fecha);
		// The picker is found by its tag "Date Picker" in the support FragmentManager once the
		// looper has run the transaction.
		esperar(() -> main.getSupportFragmentManager().findFragmentByTag("Date Picker") != null);
		DatePickerDialog dialogo = (DatePickerDialog) ((DialogFragment) main.getSupportFragmentManager()
				.findFragmentByTag("Date Picker")).getDialog();
		Calendar hoy = Calendar.getInstance();
		// The dialog opens on today's date. Calendar.MONTH is zero-based, like DatePicker's month.
		assertEquals(hoy.get(Calendar.YEAR), dialogo.getDatePicker().getYear());
		assertEquals(hoy.get(Calendar.MONTH), dialogo.getDatePicker().getMonth());
		assertEquals(hoy.get(Calendar.DAY_OF_MONTH), dialogo.getDatePicker().getDayOfMonth());
		// Month 0 is January, and the field is written zero-padded as year-month-day. For example,
		// 2026, 0, 5 gives 2026-01-05.
		dialogo.updateDate(2026, 0, 5);
		dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		esperar(() -> fecha.length() > 0);
		assertEquals("2026-01-05", fecha.getText().toString());
	}
}
