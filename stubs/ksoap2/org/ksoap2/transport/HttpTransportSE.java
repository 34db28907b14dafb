// Replacement for the ksoap2 library: posts an envelope over HTTP and reads the answer into it.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {
	private final String url;
	private final int timeout;
	/**
	 * Never read in this stub. In ksoap2, a true debug keeps requestDump and responseDump.
	 */
	public boolean debug;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] peticion = envelope.toXml().getBytes("UTF-8");
		HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
		try {
			conexion.setConnectTimeout(timeout);
			conexion.setReadTimeout(timeout);
			conexion.setDoOutput(true);
			conexion.setRequestMethod("POST");
			conexion.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conexion.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			conexion.setFixedLengthStreamingMode(peticion.length);
			OutputStream out = conexion.getOutputStream();
			out.write(peticion);
			out.close();
			int codigo = conexion.getResponseCode();
			InputStream in = codigo >= 400 ? conexion.getErrorStream() : conexion.getInputStream();
			if (in == null)
				throw new IOException("HTTP " + codigo);
			try {
				envelope.parse(in);
			} finally {
				in.close();
			}
			if (codigo >= 400)
				throw new IOException("HTTP " + codigo);
		} finally {
			conexion.disconnect();
		}
	}
}
