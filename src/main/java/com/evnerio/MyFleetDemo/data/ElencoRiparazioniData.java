/*
 * Holds one record of twenty-one values as a mutable bean. Each private field is reached only
 * through its own public getter and setter, and no method reads or changes another field, so
 * values can be set in any order and none is checked. Text values are stored and returned
 * unchanged. Numeric fields read zero until they are set. The class implements Serializable, so an
 * instance can be written out whole by standard Java serialization.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

/**
 * No field is marked transient, so every field below is part of the serialized form, including the
 * rating and survey values.
 */
public class ElencoRiparazioniData implements  Serializable {

    private int idRiparazioni;
    private String fornitore;
    private String accettazione;
    /**
     * This date, like the other date-like fields, is a plain String kept exactly as set. Nothing
     * in this class parses it, checks its format or compares it with the other dates.
     */
    private String dateStimata;
    private String dateLavori;
    private String avvisoCliente;
    private String ritiroVeicolo;
    private String sostitutivo;
    private String telefono;
    private String dtConsegnaRAC;
    /**
     * The int ids default to 0 until set, so an id of 0 cannot be told apart from one that was
     * never assigned.
     */
    private int idContratto;
    private int idTipoIntervento;
    private String dtUtenteIns;
    /**
     * Exposed through getKm and setKm, so a JavaBeans-style mapper sees this as a property named
     * km, not intKm.
     */
    private int intKm;
    private String descrizione;
    private String codice;
    private String categoria;
    private String targa;
    /**
     * Stored exactly as given. Nothing here computes it from surveyCount or keeps the two values
     * in step.
     */
    private float averageRating;
    private int surveyCount;
    /**
     * An int rather than a boolean, so any number can be stored; it reads 0 until setIsVerify is
     * called.
     */
    private int isVerify;


    public int getIdRiparazioni() {
        return idRiparazioni;
    }

    public void setIdRiparazioni(int idRiparazioni) {
        this.idRiparazioni = idRiparazioni;
    }

    public String getFornitore() {
        return fornitore;
    }

    public void setFornitore(String fornitore) {
        this.fornitore = fornitore;
    }

    public String getAccettazione() {
        return accettazione;
    }

    public void setAccettazione(String accettazione) {
        this.accettazione = accettazione;
    }

    public String getDateStimata() {
        return dateStimata;
    }

    public void setDateStimata(String dateStimata) {
        this.dateStimata = dateStimata;
    }

    public String getDateLavori() {
        return dateLavori;
    }

    public void setDateLavori(String dateLavori) {
        this.dateLavori = dateLavori;
    }

    public String getAvvisoCliente() {
        return avvisoCliente;
    }

    public void setAvvisoCliente(String avvisoCliente) {
        this.avvisoCliente = avvisoCliente;
    }

    public String getRitiroVeicolo() {
        return ritiroVeicolo;
    }

    public void setRitiroVeicolo(String ritiroVeicolo) {
        this.ritiroVeicolo = ritiroVeicolo;
    }

    public String getSostitutivo() {
        return sostitutivo;
    }

    public void setSostitutivo(String sostitutivo) {
        this.sostitutivo = sostitutivo;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getDtConsegnaRAC() {
        return dtConsegnaRAC;
    }

    public void setDtConsegnaRAC(String dtConsegnaRAC) {
        this.dtConsegnaRAC = dtConsegnaRAC;
    }

    public int getIdContratto() {
        return idContratto;
    }

    public void setIdContratto(int idContratto) {
        this.idContratto = idContratto;
    }

    public int getIdTipoIntervento() {
        return idTipoIntervento;
    }

    public void setIdTipoIntervento(int idTipoIntervento) {
        this.idTipoIntervento = idTipoIntervento;
    }

    public String getDtUtenteIns() {
        return dtUtenteIns;
    }

    public void setDtUtenteIns(String dtUtenteIns) {
        this.dtUtenteIns = dtUtenteIns;
    }

    /**
     * Returns intKm. Because the name comes from the accessor pair, a rename must change both
     * methods together to keep the km property intact.
     */
    public int getKm() {
        return intKm;
    }

    public void setKm(int intKm) {
        this.intKm = intKm;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        this.descrizione = descrizione;
    }

    public String getCodice() {
        return codice;
    }

    public void setCodice(String codice) {
        this.codice = codice;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }
}
