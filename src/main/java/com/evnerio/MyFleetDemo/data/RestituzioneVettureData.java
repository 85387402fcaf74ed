/*
 * Holds one record of thirteen values as a mutable bean, with a getter and setter per field and no
 * logic linking them. Text values are stored unchanged, and numbers start at zero until set.
 * Nothing keeps averageRating in step with surveyCount. RitiroNuovoData has the same shape except
 * for its two dates and its id field.
 */
package com.evnerio.MyFleetDemo.data;

public class RestituzioneVettureData {
    private String fornitore;
    private String citta;
    private String indirizzo;
    private String provincia;
    /**
     * Both dates are plain Strings. Nothing here parses them or checks that one comes before the
     * other.
     */
    private String dataScadenza;
    private String dataRiconsegnaVettura;
    /**
     * Reads 0 until set, so an unassigned id looks the same as a stored 0.
     */
    private int idTermination;
    private int fornitoriId;
    /**
     * Held as an int, so leading zeros are not kept: a value written as 00144 reads back as 144.
     */
    private int cap;
    /**
     * An int rather than a boolean, so any value can be stored.
     */
    private int isVerify;
    private int surveyCount;
    private float averageRating;
    /**
     * A long, so it holds more digits than an int's limit of 2147483647. Like cap, it drops
     * leading zeros: 01234567890 reads back as 1234567890.
     */
    private long partitaIVA;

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

    public String getDataScadenza() {
        return dataScadenza;
    }

    public void setDataScadenza(String dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public String getDataRiconsegnaVettura() {
        return dataRiconsegnaVettura;
    }

    public void setDataRiconsegnaVettura(String dataRiconsegnaVettura) {
        this.dataRiconsegnaVettura = dataRiconsegnaVettura;
    }

    public int getIdTermination() {
        return idTermination;
    }

    public void setIdTermination(int idTermination) {
        this.idTermination = idTermination;
    }

    public int getCap() {
        return cap;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public int getFornitoriId() {
        return fornitoriId;
    }

    public void setFornitoriId(int fornitoriId) {
        this.fornitoriId = fornitoriId;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }

    public long getPartitaIVA() {
        return partitaIVA;
    }

    public void setPartitaIVA(long partitaIVA) {
        this.partitaIVA = partitaIVA;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }
}
