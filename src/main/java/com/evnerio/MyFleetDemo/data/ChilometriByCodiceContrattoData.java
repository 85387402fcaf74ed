/*
 * Pairs an int kilometre reading with its dataInserimento string; both are stored as given, with
 * no check that the reading is non-negative.
 */
package com.evnerio.MyFleetDemo.data;

public class ChilometriByCodiceContrattoData {

    private int km;
    private String dataInserimento;

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public String getDataInserimento() {
        return dataInserimento;
    }

    public void setDataInserimento(String dataInserimento) {
        this.dataInserimento = dataInserimento;
    }
}
