/*
 * Holds one server reply: a message, its type, a resolved flag and two extra string values, each
 * readable as a public field or through its getter and setter. callGPS in cls fills Respuesa and
 * Resuelto itself when no location is available.
 */
package com.telvalix.pasajeros;

public class Respuesta {
	
	public String Respuesa;
	public String TipoRespuesta;
	/**
	 * Boxed, so it stays null until set, and unboxing it while unset throws.
	 */
	public Boolean Resuelto;
	public String Valor1;
	public String Valor2;
	
	
	
	
	/**
	 * 
	 * @return String Respuesta del servidor
	 * 	
	 */
	public String getRespuesa() {
		return Respuesa;
	}
	public void setRespuesa(String Respuesa) {
		this.Respuesa = Respuesa;
	}
	
	
	/**
	 * 
	 * @return String TipoRespuesta del servidor
	 * 	
	 */
	public String geTipoRespuesta() {
		return TipoRespuesta;
	}
	public void setTipoRespuesta(String TipoRespuesta) {
		this.TipoRespuesta = TipoRespuesta;
	}
	

	/**
	 * 
	 * @return Boolean Estado del proceso del servidor
	 * 	
	 */	
	public Boolean getResuelto() {
		return Resuelto;
	}
	public void setResuelto(Boolean Resuelto) {
		this.Resuelto = Resuelto;
	}

	public void setValor1(String Valor1) {
		this.Valor1 = Valor1;
	}
	public String getValor1() {
		return Valor1;
	}

	public void setValor2(String Valor2) {
		this.Valor2 = Valor2;
	}
	public String getValor2() {
		return Valor2;
	}
	
}
