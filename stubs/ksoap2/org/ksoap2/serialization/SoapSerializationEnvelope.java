// Replacement for the ksoap2 library: writes the request envelope and reads the answer's
// result, as the SOAP contract in shared/NOTES.md says.
package org.ksoap2.serialization;

import android.util.Base64;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapSerializationEnvelope extends SoapEnvelope {
	static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	/** With dotNet the properties are in the method's namespace, else in none. */
	public boolean dotNet;
	boolean base64;
	private SoapObject bodyOut;
	private Object bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/**
	 * A Fault is thrown by parse as a plain IOException, so getResponse never throws. In ksoap2,
	 * getResponse itself throws the SoapFault.
	 */
	public Object getResponse() {
		return bodyIn;
	}

	public String toXml() {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xml.append("<soap:Envelope xmlns:soap=\"").append(ENV).append("\"><soap:Body>");
		xml.append('<').append(bodyOut.name).append(" xmlns=\"").append(escapar(bodyOut.namespace)).append("\">");
		for (int i = 0; i < bodyOut.nombres.size(); i++) {
			String nombre = bodyOut.nombres.get(i);
			Object valor = bodyOut.valores.get(i);
			xml.append('<').append(nombre).append(dotNet ? "" : " xmlns=\"\"").append('>');
			if (valor instanceof byte[]) {
				if (!base64)
					throw new RuntimeException("Cannot serialize: byte[] without MarshalBase64");
				xml.append(Base64.encodeToString((byte[]) valor, Base64.NO_WRAP));
			} else if (valor != null)
				xml.append(escapar(valor.toString()));
			xml.append("</").append(nombre).append('>');
		}
		xml.append("</").append(bodyOut.name).append("></soap:Body></soap:Envelope>");
		return xml.toString();
	}

	/** Reads an answer: a Fault is an IOException, else the result element's text. */
	public void parse(InputStream in) throws IOException {
		Document doc;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			doc = factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			throw new IOException("Respuesta SOAP ilegible: " + e.getMessage(), e);
		}
		Element body = (Element) doc.getElementsByTagNameNS(ENV, "Body").item(0);
		if (body == null)
			throw new IOException("Respuesta SOAP sin Body");
		Element respuesta = primerHijo(body);
		if (respuesta != null && "Fault".equals(respuesta.getLocalName())) {
			Node texto = respuesta.getElementsByTagName("faultstring").item(0);
			throw new IOException("SOAP Fault: " + (texto == null ? "" : texto.getTextContent()));
		}
		Element resultado = respuesta == null ? null : primerHijo(respuesta);
		// The result is always a SoapPrimitive holding the element's whole text, even when the
		// result has child elements; ksoap2 returns those as a SoapObject.
		bodyIn = resultado == null ? null : new SoapPrimitive(resultado.getTextContent());
	}

	private static Element primerHijo(Element padre) {
		for (Node n = padre.getFirstChild(); n != null; n = n.getNextSibling())
			if (n.getNodeType() == Node.ELEMENT_NODE)
				return (Element) n;
		return null;
	}

	private static String escapar(String texto) {
		return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
