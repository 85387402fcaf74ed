/*
 * Holds the details of one centro: the fornitori name, the text fields indirizzo, citta, provincia
 * and cap, a phone number, a tipologiafornitore label, an email and a float location. Every field
 * is set and read back unchanged, and nothing here formats or checks it.
 */
package com.evnerio.MyFleetDemo.data;

public class CentroDetailData {

    private String fornitori;
    private String indirizzo;
    /**
     * The phone number is a String, so leading zeros and a leading plus sign survive; converting
     * it to a number would lose them.
     */
    private String telephoneNum;
    private String tipologiafornitore;
    private String emailId;
    /**
     * Float coordinates between 128 and 256 step by about 1.5e-5 degrees, and nothing checks that
     * they lie within valid latitude or longitude ranges.
     */
    private float latitude;
    private float longitude;
    private String citta;
    private String provincia;
    /**
     * cap is a String as well, which keeps any leading zero.
     */
    private String cap;

    public String getFornitori() {
        return fornitori;
    }

    public void setFornitori(String fornitori) {
        this.fornitori = fornitori;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public String getTipologiafornitore() {
        return tipologiafornitore;
    }

    public void setTipologiafornitore(String tipologiafornitore) {
        this.tipologiafornitore = tipologiafornitore;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public String getCitta() {
        return citta;
    }

    public void setCitta(String citta) {
        this.citta = citta;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getCap() {
        return cap;
    }

    public void setCap(String cap) {
        this.cap = cap;
    }
}
