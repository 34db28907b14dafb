package com.telvalix.pasajeros;

/**
 * A plain holder. Its setters keep the caller's arrays without copying them, so later changes to
 * those arrays show through here.
 */
public class ObjParameters {

	//Declaraciones
	
	String[] Campos;
	String[] Valores;
	
	byte[] bt;
	
	String metodoWs;
	
	public ObjParameters() {
	}

	/**
	 * @return campos
	 */
	public String[] getCampos() {
		return Campos;
	}

	/**
	 * @param campos the Campos to set
	 */
	public void setCampos(String[] campos) {
		Campos = campos;
	}

	/**
	 * @return Valores
	 */
	public String[] getValores() {
		return Valores;
	}

	/**
	 * @param valores the Valores to set
	 */
	public void setValores(String[] valores) {
		Valores = valores;
	}

	public void setbt(byte[] bt) {
		this.bt = bt;
	}
	
	public byte[] getbt() {
		return bt;
	}

	
	
}
