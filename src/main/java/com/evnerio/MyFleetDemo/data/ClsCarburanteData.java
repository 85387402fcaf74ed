/*
 * Holds one entry's dataSpeas, importa, qta, prezza and km, all as strings. Numbers keep whatever
 * text form they were set in, so a caller must parse them, with the decimal separator the text
 * uses, before doing arithmetic, and null or blank values are kept as they are.
 */
package com.evnerio.MyFleetDemo.data;

public class ClsCarburanteData {

    private String dataSpeas;
    private String importa;
    private String qta;
    private String prezza;
    private String km;

    public String getDataSpeas() {
        return dataSpeas;
    }

    public void setDataSpeas(String dataSpeas) {
        this.dataSpeas = dataSpeas;
    }

    public String getImporta() {
        return importa;
    }

    public void setImporta(String importa) {
        this.importa = importa;
    }

    public String getQta() {
        return qta;
    }

    public void setQta(String qta) {
        this.qta = qta;
    }

    public String getPrezza() {
        return prezza;
    }

    public void setPrezza(String prezza) {
        this.prezza = prezza;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }
}
