// Replacement for the company's SOAP web service (service1.asmx), which can't be had here.
// Run alone: java stubs/servicio/ServicioWeb.java PORT DATA_DIR
// It serves the five methods the app calls, as the SOAP contract in shared/NOTES.md says, from
// DATA_DIR/pasajeros.txt and DATA_DIR/asignaciones.txt; changes are kept in memory, and each call
// is printed as one line with its fields (imagen as its size in bytes).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ServicioWeb {
	static final String NS = "http://tempuri.org/";
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	// Campos de pasajeros.txt, en orden.
	static final int USUARIO = 0, PASS = 1, IMEI = 2, NOMBRE = 3, CODZONA = 9, CAMBIAR_CLAVE = 10;

	static final Map<String, String[]> pasajeros = new LinkedHashMap<>();
	static final List<String[]> asignaciones = new ArrayList<>();
	static final Map<String, String> idsGcm = new HashMap<>();
	static final Map<String, String> sesiones = new HashMap<>();
	static final List<Map<String, String>> posiciones = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		int puerto = Integer.parseInt(args[0]);
		Path datos = Paths.get(args.length > 1 ? args[1] : "stubs/servicio");
		for (String[] p : leer(datos.resolve("pasajeros.txt")))
			pasajeros.put(p[USUARIO], p);
		asignaciones.addAll(leer(datos.resolve("asignaciones.txt")));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
		server.createContext("/", ServicioWeb::atender);
		server.start();
		System.out.println("ServicioWeb escuchando en http://127.0.0.1:" + puerto + "/service1.asmx");
	}

	/** Filas separadas por "|"; se saltan las vacias y las que empiezan por "#". */
	static List<String[]> leer(Path archivo) throws IOException {
		List<String[]> filas = new ArrayList<>();
		for (String linea : Files.readAllLines(archivo, StandardCharsets.UTF_8))
			if (!linea.isBlank() && !linea.startsWith("#"))
				filas.add(linea.split("\\|", -1));
		return filas;
	}

	static synchronized void atender(HttpExchange ex) throws IOException {
		String metodo = null;
		String resultado;
		try {
			Element body = (Element) leerXml(ex).getElementsByTagNameNS(ENV, "Body").item(0);
			Element peticion = hijos(body).get(0);
			metodo = peticion.getLocalName();
			String accion = String.valueOf(ex.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
			if (!accion.equals(NS + metodo))
				throw new IllegalArgumentException("SOAPAction " + accion + " no es " + NS + metodo);
			Map<String, String> campos = new LinkedHashMap<>();
			for (Element campo : hijos(peticion))
				campos.put(campo.getLocalName(), campo.getTextContent());
			imprimir(metodo, campos);
			resultado = ejecutar(metodo, campos);
		} catch (Exception e) {
			responder(ex, 500, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>"
					+ escapar(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>");
			return;
		}
		responder(ex, 200, "<" + metodo + "Response xmlns=\"" + NS + "\"><" + metodo + "Result>"
				+ escapar(resultado) + "</" + metodo + "Result></" + metodo + "Response>");
	}

	static String ejecutar(String metodo, Map<String, String> c) {
		String usuario = c.getOrDefault("usuario", "");
		String[] p = pasajeros.get(usuario);
		switch (metodo) {
		case "obtenerPasajero":
			if (p == null)
				return "1";
			if (!p[PASS].equals(c.get("pass")))
				return "2";
			if (!p[IMEI].isEmpty() && !p[IMEI].equals(c.get("imei")))
				return "6";
			idsGcm.put(usuario, c.get("idCelularGCM"));
			if ("S".equals(p[CAMBIAR_CLAVE]))
				return "3";
			List<String> datos = new ArrayList<>();
			datos.add(p[USUARIO]);
			for (int i = NOMBRE; i <= CODZONA; i++)
				datos.add(p[i]);
			return "[" + json(datos) + "]";
		case "cambiarClaveCond":
			if (p == null)
				return "0";
			p[PASS] = c.get("pass");
			p[CAMBIAR_CLAVE] = "N";
			return "5";
		case "buscarMisAsignaciones":
			String[] claves = {"Consecutivo", "cedula", "Estado", "FechaServicio", "HoraServicio",
					"DirOrigen", "DirDest", "CenCosto", "Observaciones", "email"};
			StringBuilder lista = new StringBuilder("[");
			for (String[] a : asignaciones) {
				if (!a[1].equals(c.get("cedula")))
					continue;
				lista.append(lista.length() > 1 ? ",{" : "{");
				for (int i = 0; i < claves.length; i++)
					lista.append(i > 0 ? "," : "").append(texto(claves[i])).append(':').append(texto(a[i]));
				lista.append('}');
			}
			return lista.append(']').toString();
		case "registrarPosicion":
			posiciones.add(c);
			return "1";
		case "updateEstSessionCondApp":
			if (p == null)
				return "0";
			sesiones.put(usuario, c.get("estado"));
			return "1";
		default:
			throw new IllegalArgumentException("Metodo desconocido: " + metodo);
		}
	}

	static void imprimir(String metodo, Map<String, String> campos) {
		StringBuilder linea = new StringBuilder(metodo);
		for (Map.Entry<String, String> campo : campos.entrySet()) {
			String valor = campo.getValue();
			if (campo.getKey().equals("imagen"))
				valor = Base64.getMimeDecoder().decode(valor).length + " bytes";
			linea.append(' ').append(campo.getKey()).append('=').append(valor);
		}
		System.out.println(linea);
		System.out.flush();
	}

	static org.w3c.dom.Document leerXml(HttpExchange ex) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(ex.getRequestBody());
	}

	static List<Element> hijos(Element padre) {
		List<Element> lista = new ArrayList<>();
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				lista.add((Element) n);
		return lista;
	}

	static void responder(HttpExchange ex, int codigo, String cuerpo) throws IOException {
		byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + ENV
				+ "\"><soap:Body>" + cuerpo + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(codigo, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	static String json(List<String> valores) {
		StringBuilder arreglo = new StringBuilder("[");
		for (String v : valores)
			arreglo.append(arreglo.length() > 1 ? "," : "").append(texto(v));
		return arreglo.append(']').toString();
	}

	static String texto(String v) {
		StringBuilder s = new StringBuilder("\"");
		for (char ch : v.toCharArray()) {
			if (ch == '"' || ch == '\\')
				s.append('\\').append(ch);
			else if (ch < 0x20)
				s.append(String.format("\\u%04x", (int) ch));
			else
				s.append(ch);
		}
		return s.append('"').toString();
	}

	static String escapar(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
