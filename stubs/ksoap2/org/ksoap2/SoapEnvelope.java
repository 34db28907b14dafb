// Replacement for the ksoap2 library, which no registry serves here: a small SOAP 1.1 client
// with only the members that Conn calls.
package org.ksoap2;

public class SoapEnvelope {
	public static final int VER11 = 110;

	public final int version;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
