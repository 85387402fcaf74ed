/*
 * Holds one record of thirteen values as a mutable bean, with a plain getter and setter per field
 * and nothing that checks or combines them. It carries the same supplier, address, rating and
 * survey fields as RestituzioneVettureData, with idDelivery and two delivery dates in place of
 * that class's id and dates. Numbers read zero until set.
 */
package com.evnerio.MyFleetDemo.data;

public class RitiroNuovoData {
    private String fornitore;
    private String citta;
    private String indirizzo;
    private String provincia;
    /**
     * Both dates are Strings stored as given, with no parsing and no check on their order.
     */
    private String dataVetturaDisponibile;
    private String dataRitiroVettura;
    /**
     * Defaults to 0, so an id that was never set cannot be told apart from 0.
     */
    private int idDelivery;
    /**
     * As a long it keeps no leading zeros: 01234567890 reads back as 1234567890, though it can
     * exceed the int limit of 2147483647.
     */
    private long partitaIVA;
    /**
     * Stored as an int, so 00144 becomes 144.
     */
    private int cap;
    private int fornitoriId;
    /**
     * An int, not a boolean; any value can be stored.
     */
    private int isVerify;
    private int surveyCount;
    /**
     * Stored as given. Nothing computes it from surveyCount.
     */
    private float averageRating;

    public String getFornitore() {
        return fornitore;
    }

    public void setFornitore(String fornitore) {
        this.fornitore = fornitore;
    }

    public String getCitta() {
        return citta;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getDataVetturaDisponibile() {
        return dataVetturaDisponibile;
    }

    public void setDataVetturaDisponibile(String dataVetturaDisponibile) {
        this.dataVetturaDisponibile = dataVetturaDisponibile;
    }

    public String getDataRitiroVettura() {
        return dataRitiroVettura;
    }

    public void setDataRitiroVettura(String dataRitiroVettura) {
        this.dataRitiroVettura = dataRitiroVettura;
    }

    public int getIdDelivery() {
        return idDelivery;
    }

    public void setIdDelivery(int idDelivery) {
        this.idDelivery = idDelivery;
    }

    public long getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(long partitaIVA) {
        this.partitaIVA = partitaIVA;
    }

    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public int getFornitoriId() {
        return fornitoriId;
    }

    public void setFornitoriId(int fornitoriId) {
        this.fornitoriId = fornitoriId;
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
}
