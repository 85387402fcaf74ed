/*
 * Holds one detail entry: an id that can only be set, a date and a place as text, an int litri and
 * a float importo, each stored as given.
 */
package com.evnerio.MyFleetDemo.data;

public class CarburanteItemData {

    private int idCartaCarburanteDettaglio;
    private String dataRifornimento;
    private String luogoRifornimento;
    /**
     * Because litri is an int it cannot hold fractions, while importo below is a float and carries
     * binary rounding.
     */
    private int litri;
    private float importo;

    public void setIdCartaCarburanteDettaglio(int idCartaCarburanteDettaglio) {
        this.idCartaCarburanteDettaglio = idCartaCarburanteDettaglio;
    }

    public String getDataRifornimento() {
        return dataRifornimento;
    }

    public void setDataRifornimento(String dataRifornimento) {
        this.dataRifornimento = dataRifornimento;
    }

    public String getLuogoRifornimento() {
        return luogoRifornimento;
    }

    public void setLuogoRifornimento(String luogoRifornimento) {
        this.luogoRifornimento = luogoRifornimento;
    }

    public int getLitri() {
        return litri;
    }

    public void setLitri(int litri) {
        this.litri = litri;
    }

    public float getImporto() {
        return importo;
    }

    public void setImporto(float importo) {
        this.importo = importo;
    }
}
