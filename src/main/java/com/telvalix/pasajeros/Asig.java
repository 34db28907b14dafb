/*
 * Holds one record of nine plain fields, a long consecutivo plus strings for email, Observaciones,
 * CenCosto, destination and origin addresses, service time, service date and estado, each with a
 * getter and setter. The fields are public, so the accessors are only one way to reach them.
 * Nothing here validates, converts or defaults a value, and an unset string stays null.
 */
package com.telvalix.pasajeros;

public class Asig {
	public long consecutivo;
	public String email;
	public String Observaciones;
	public String CenCosto;
	public String DirDest;
	public String DirOrigen;
	/**
	 * Time and date are kept as raw strings, so whatever format the caller supplies is stored and
	 * returned unchanged.
	 */
	public String HoraServicio;
	public String FechaServicio;
	public String estado;
	
	public long getconsecutivo() {
		return consecutivo;
	}
	public void setconsecutivo(long consecutivo) {
		this.consecutivo = consecutivo;
	}
	public String getemail() {
		return email;
	}
	public void setemail(String email) {
		this.email = email;
	}
	public String getObservaciones() {
		return Observaciones;
	}
	public void setObservaciones(String Observaciones) {
		this.Observaciones = Observaciones;
	}
	public String getCenCosto() {
		return CenCosto;
	}
	public void setCenCosto(String CenCosto) {
		this.CenCosto = CenCosto;
	}
	public String getDirDest() {
		return DirDest;
	}
	public void setDirDest(String DirDest) {
		this.DirDest = DirDest;
	}
	public String getDirOrigen() {
		return DirOrigen;
	}
	public void setDirOrigen(String DirOrigen) {
		this.DirOrigen = DirOrigen;
	}
	public String getHoraServicio() {
		return HoraServicio;
	}
	public void setHoraServicio(String HoraServicio) {
		this.HoraServicio = HoraServicio;
	}
	public String getFechaServicio() {
		return FechaServicio;
	}
	public void setFechaServicio(String fechaServicio) {
		this.FechaServicio = fechaServicio;
	}
	public String getestado() {
		return estado;
	}
	public void setestado(String estado) {
		this.estado = estado;
	}
	
	
}
