/*
 * Holds the summary of one carta carburante: the company, card number and expiry date as strings,
 * total litres, total amount and the card's int id. Values are stored as given and are not summed
 * here from individual entries.
 */
package com.evnerio.MyFleetDemo.data;

public class CarburanteData {

    private String societaPetrolifera;
    private String numeroCarta;
    private String dataScadenza;
    /**
     * An int, so it holds whole units only.
     */
    private int totalLitri;
    /**
     * A float, so amounts carry binary rounding; for example, 0.1f is not exactly one tenth.
     */
    private float totalImporto;
    private int idCartaCarburante;

    public String getSocietaPetrolifera() {
        return societaPetrolifera;
    }

    public void setSocietaPetrolifera(String societaPetrolifera) {
        this.societaPetrolifera = societaPetrolifera;
    }

    public String getNumeroCarta() {
        return numeroCarta;
    }

    public void setNumeroCarta(String numeroCarta) {
        this.numeroCarta = numeroCarta;
    }

    public String getDataScadenza() {
        return dataScadenza;
    }

    public void setDataScadenza(String dataScadenza) {
        this.dataScadenza = dataScadenza;
    }

    public int getTotalLitri() {
        return totalLitri;
    }

    public void setTotalLitri(int totalLitri) {
        this.totalLitri = totalLitri;
    }

    public float getTotalImporto() {
        return totalImporto;
    }

    public void setTotalImporto(float totalImporto) {
        this.totalImporto = totalImporto;
    }

    public int getIdCartaCarburante() {
        return idCartaCarburante;
    }

    public void setIdCartaCarburante(int idCartaCarburante) {
        this.idCartaCarburante = idCartaCarburante;
    }
}
