/*
 * Sends one SOAP 1.1 request to a .NET web service and wraps the outcome in a Respuesta.
 * cnnWewService builds the request from a method name and parallel name/value arrays, and attaches
 * a byte array as Base64 when one is given. It then calls the endpoint with a 60-second timeout
 * and stores the returned string. No state is kept between calls, so each call builds a fresh
 * request, envelope and transport.
 */
package com.telvalix.pasajeros;

import android.util.Log;

import java.net.SocketTimeoutException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Conn {
	static final String TAG = "LOG_SIAT";
    private final String NAMESPACE = "http://tempuri.org/"; 
    private final String URL = System.getProperty("ws.url", "http://ws.transportes.example:86/service1.asmx");
    private final String SOAP_ACTION = "http://tempuri.org/"; 
    
   
	public  Respuesta cnnWewService(String metodoWs,String Campos[],String Valores[], byte[] bt){
		Respuesta rta = new Respuesta();
		rta.Resuelto=false;
     SoapObject rqst = new SoapObject(NAMESPACE, metodoWs); 
     		// Campos and Valores are paired by index, so Valores must be at least as long as
     		// Campos; extra values are ignored.
     		for(int i=0; i<Campos.length;i++)
     			rqst.addProperty(Campos[i], Valores[i]);
      if(bt!=null)
    	  rqst.addProperty("imagen", bt);
     //creación del objeto SoapSerializationEnvelope con la versión del SOAP 
     SoapSerializationEnvelope nvlp = new SoapSerializationEnvelope(SoapEnvelope.VER11); 
     // Se registra el marshal para enviar byte[] en Base64 
     (new MarshalBase64()).register(nvlp); 
     // dotNet makes ksoap2 shape the request body the way .NET ASMX services expect.
     nvlp.dotNet = true; 
     // Se establece la petición 
     nvlp.setOutputSoapObject(rqst); 
      
		    try{ 
		             // Se instancia el objeto HttpTransportSE 
		             HttpTransportSE transporte = new HttpTransportSE(URL,60000); 
		             transporte.debug = true;
		             
		            
		             // The SOAP action is NAMESPACE joined directly with the method name, which is
		             // how such services match a request to a method.
		             transporte.call(SOAP_ACTION.concat(metodoWs), nvlp); 
		             // La respuesta de los servicios web con .net es un SoapPrimitive, puesto que el     resultado es un String. 
		             SoapPrimitive resultado_xml =(SoapPrimitive)nvlp.getResponse(); 
		             rta.Respuesa=resultado_xml.toString();
		             rta.Resuelto=true;
		   
		       } 
		      catch(SocketTimeoutException ste){ 
		    	  // Failures return a one-character code, t for a timeout and e for anything else,
		    	  // with Resuelto false. Login treats any reply of length one or less as a status
		    	  // rather than data.
		    	  rta.Respuesa="t";
		            rta.Resuelto=false;
		            Log.d(TAG, "Error registro en mi servidor: " + ste.getCause() + " || " + ste.getMessage());		            
		         } 
		      catch(Exception e){ 
		    	  rta.Respuesa="e";
		            rta.Resuelto=false;
		            Log.d(TAG, "Error registro en mi servidor: " + e.getCause() + " || " + e.getMessage());
		         } 	           
		 
		      return  rta;     
	 }
	       
		}
