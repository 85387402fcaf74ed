/*
 * Holds five values for one record as a mutable bean with plain getters and setters and no checks.
 */
package com.evnerio.MyFleetDemo.data;

public class MulteData {

    /**
     * The date is a plain String stored unchanged.
     */
    private String dataMulta;
    private String localita;
    private String articoloInfrazione;
    private String ente;
    /**
     * A boxed Float, so it is null until set. Unboxing that null into a primitive float throws
     * NullPointerException.
     */
    private Float importoMulta;

    public String getDataMulta() {
        return dataMulta;
    }

    public void setDataMulta(String dataMulta) {
        this.dataMulta = dataMulta;
    }

    public String getLocalita() {
        return localita;
    }

    public void setLocalita(String localita) {
        this.localita = localita;
    }

    public String getArticoloInfrazione() {
        return articoloInfrazione;
    }

    public void setArticoloInfrazione(String articoloInfrazione) {
        this.articoloInfrazione = articoloInfrazione;
    }

    public String getEnte() {
        return ente;
    }

    public void setEnte(String ente) {
        this.ente = ente;
    }

    public Float getImportoMulta() {
        return importoMulta;
    }

    public void setImportoMulta(Float importoMulta) {
        this.importoMulta = importoMulta;
    }

}
