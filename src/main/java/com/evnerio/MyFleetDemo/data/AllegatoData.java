/*
 * Holds an int id and an allegato string, each stored as given; the id can be set but not read
 * back through this class.
 */
package com.evnerio.MyFleetDemo.data;

public class AllegatoData {

    private int idAllegatoSinistro;
    private String allegato;

    public void setIdAllegatoSinistro(int idAllegatoSinistro) {
        this.idAllegatoSinistro = idAllegatoSinistro;
    }

    public String getAllegato() {
        return allegato;
    }

    public void setAllegato(String allegato) {
        this.allegato = allegato;
    }
}
