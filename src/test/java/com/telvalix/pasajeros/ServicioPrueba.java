/*
 * Test helper for LoginTest, MainTest and MenuTest. It runs the stub web service as a separate JVM
 * and collects every line the service prints, so tests can see which requests arrived and with
 * what fields. Its static helpers click the button that follows a field and wait on the main
 * looper. iniciar must run before any request that should get an answer; sinServidor makes
 * requests fail to connect instead.
 */
package com.telvalix.pasajeros;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** Starts stubs/servicio/ServicioWeb.java on a free port and points Conn (ws.url) at it. */
class ServicioPrueba {
	/**
	 * The reader thread fills this list while tests read it on the main thread, hence the
	 * copy-on-write list.
	 */
	final List<String> lineas = new CopyOnWriteArrayList<String>();
	private Process proceso;

	void iniciar() throws Exception {
		int puerto = puertoLibre();
		// Uses the running JVM's java launcher on a source file. The paths are relative to the
		// working directory, so tests must run from the project root.
		proceso = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"stubs/servicio/ServicioWeb.java", String.valueOf(puerto), "stubs/servicio")
				.redirectErrorStream(true).start();
		Thread lector = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(proceso.getInputStream(), "UTF-8"))) {
				for (String linea; (linea = in.readLine()) != null;)
					lineas.add(linea);
			} catch (Exception e) {
			}
		});
		// A daemon thread, so a reader still blocked on the stream never keeps the test JVM alive.
		lector.setDaemon(true);
		lector.start();
		// ws.url is only changed after the ready line appears, so no request reaches a port that
		// is not yet listening.
		esperar(() -> linea("ServicioWeb escuchando") != null);
		System.setProperty("ws.url", "http://127.0.0.1:" + puerto + "/service1.asmx");
	}

	void detener() {
		if (proceso != null)
			proceso.destroy();
	}

	/** The first line the server printed that starts with this text, or null. */
	String linea(String inicio) {
		for (String l : lineas)
			if (l.startsWith(inicio))
				return l;
		return null;
	}

	/** Points Conn at a port where nothing listens. */
	static void sinServidor() throws Exception {
		System.setProperty("ws.url", "http://127.0.0.1:" + puertoLibre() + "/service1.asmx");
	}

	static int puertoLibre() throws Exception {
		// Binding port 0 lets the system pick an unused port. The socket is closed again, and only
		// the number is returned.
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	/** Clicks the view that the layout puts right after this one (the field's button). */
	static void pulsarSiguiente(View campo) {
		ViewGroup padre = (ViewGroup) campo.getParent();
		// Assumes the button is the next sibling in the same parent. A field that is last in its
		// layout makes getChildAt return null.
		padre.getChildAt(padre.indexOfChild(campo) + 1).performClick();
	}

	/** Runs the main looper until the condition holds (background tasks post their results there). */
	static void esperar(BooleanSupplier condicion) {
		// After 30 seconds without the condition holding, the test fails.
		long fin = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condicion.getAsBoolean())
				return;
			if (System.currentTimeMillis() > fin)
				fail("no llego a tiempo");
			try {
				// Waiting 20 ms between polls gives the server and background threads time to
				// work. An interrupt ends the wait without failing.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
