// Replacement for the ksoap2 library: lets an envelope send byte[] values as base64.
package org.ksoap2.serialization;

public class MarshalBase64 {
	public void register(SoapSerializationEnvelope envelope) {
		envelope.base64 = true;
	}
}
