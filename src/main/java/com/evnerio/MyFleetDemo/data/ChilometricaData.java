/*
 * Holds the kilometre figures for one targa and descrizioneCliente: km and durata, the last
 * reading with its date, the contract start date, a proiezioneKm int and an eccedenzaKm string.
 * Values arrive already computed, and nothing here derives the projection or the eccedenza from
 * the other fields.
 */
package com.evnerio.MyFleetDemo.data;

public class ChilometricaData {

    private String targa;
    private String descrizioneCliente;
    private int km;
    private int durata;
    private int kmUltimaRilevazione;
    /**
     * Dates are unparsed strings, and nothing checks that the contract start comes before the last
     * reading.
     */
    private String dataInizioContratto;
    private String dataUltimaRilevazione;
    /**
     * proiezioneKm is supplied from outside; this class does not compute it from km, durata or the
     * last reading.
     */
    private int proiezioneKm;
    /**
     * Unlike the int km fields, eccedenzaKm is a String, so it is shown as given and cannot be
     * compared numerically without parsing.
     */
    private String eccedenzaKm;

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public String getDescrizioneCliente() {
        return descrizioneCliente;
    }

    public void setDescrizioneCliente(String descrizioneCliente) {
        this.descrizioneCliente = descrizioneCliente;
    }

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getDurata() {
        return durata;
    }

    public void setDurata(int durata) {
        this.durata = durata;
    }

    public int getKmUltimaRilevazione() {
        return kmUltimaRilevazione;
    }

    public void setKmUltimaRilevazione(int kmUltimaRilevazione) {
        this.kmUltimaRilevazione = kmUltimaRilevazione;
    }

    public String getDataInizioContratto() {
        return dataInizioContratto;
    }

    public void setDataInizioContratto(String dataInizioContratto) {
        this.dataInizioContratto = dataInizioContratto;
    }

    public String getDataUltimaRilevazione() {
        return dataUltimaRilevazione;
    }

    public void setDataUltimaRilevazione(String dataUltimaRilevazione) {
        this.dataUltimaRilevazione = dataUltimaRilevazione;
    }

    public int getProiezioneKm() {
        return proiezioneKm;
    }

    public void setProiezioneKm(int proiezioneKm) {
        this.proiezioneKm = proiezioneKm;
    }

    public String getEccedenzaKm() {
        return eccedenzaKm;
    }

    public void setEccedenzaKm(String eccedenzaKm) {
        this.eccedenzaKm = eccedenzaKm;
    }
}
