/*
 * Holds one assignment record: an id that can only be set, start and end dates as strings, a
 * targa, check-out and check-in km readings, and an idAssegnazioneSostitutiva. Values are stored
 * as given.
 */
package com.evnerio.MyFleetDemo.data;

public class SostitutivoData {

    private int idAssegnazione;
    private String dataInizio;
    private String dataFine;
    private String targa;
    /**
     * Nothing here requires kmCheckIn to be at least kmCheckOut, and both are 0 until set.
     */
    private int kmCheckOut;
    private int kmCheckIn;
    private int idAssegnazioneSostitutiva;

    public void setIdAssegnazione(int idAssegnazione) {
        this.idAssegnazione = idAssegnazione;
    }

    public String getDataInizio() {
        return dataInizio;
    }

    public void setDataInizio(String dataInizio) {
        this.dataInizio = dataInizio;
    }

    public String getDataFine() {
        return dataFine;
    }

    public void setDataFine(String dataFine) {
        this.dataFine = dataFine;
    }

    public String getTarga() {
        return targa;
    }

    public void setTarga(String targa) {
        this.targa = targa;
    }

    public int getKmCheckOut() {
        return kmCheckOut;
    }

    public void setKmCheckOut(int kmCheckOut) {
        this.kmCheckOut = kmCheckOut;
    }

    public int getKmCheckIn() {
        return kmCheckIn;
    }

    public void setKmCheckIn(int kmCheckIn) {
        this.kmCheckIn = kmCheckIn;
    }

    public int getIdAssegnazioneSostitutiva() {
        return idAssegnazioneSostitutiva;
    }

    public void setIdAssegnazioneSostitutiva(int idAssegnazioneSostitutiva) {
        this.idAssegnazioneSostitutiva = idAssegnazioneSostitutiva;
    }
}
