/*
 * Holds four values for one record as a mutable bean. The three Strings are stored unchanged, and
 * idSinistro reads 0 until set.
 */
package com.evnerio.MyFleetDemo.data;

public class SinistriData {

    private int idSinistro;
    /**
     * Date and time share a single String, and nothing here parses it or checks its format.
     */
    private String dataOraSinistro;
    /**
     * The accessors keep this field's spelling, so the property name is localittaSinistro.
     */
    private String localittaSinistro;
    private String indirizzoSinistro;

    public String getDataOraSinistro() {
        return dataOraSinistro;
    }

    public void setDataOraSinistro(String dataOraSinistro) {
        this.dataOraSinistro = dataOraSinistro;
    }

    public String getLocalittaSinistro() {
        return localittaSinistro;
    }

    public void setLocalittaSinistro(String localittaSinistro) {
        this.localittaSinistro = localittaSinistro;
    }

    public String getIndirizzoSinistro() {
        return indirizzoSinistro;
    }

    public void setIndirizzoSinistro(String indirizzoSinistro) {
        this.indirizzoSinistro = indirizzoSinistro;
    }

    public int getIdSinistro() { return idSinistro; }

    public void setIdSinistro(int idSinistro) { this.idSinistro = idSinistro; }
}
