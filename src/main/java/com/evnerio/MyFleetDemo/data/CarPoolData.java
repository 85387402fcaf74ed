/*
 * Holds a check-out date, a check-in date and a stato string, all as unparsed text. Nothing makes
 * the check-in come after the check-out, and fields stay null until set.
 */
package com.evnerio.MyFleetDemo.data;

public class CarPoolData {

    private String dataCheckOut;
    private String dataCheckIn;
    private String stato;

    public String getDataCheckOut() {
        return dataCheckOut;
    }

    public void setDataCheckOut(String dataCheckOut) {
        this.dataCheckOut = dataCheckOut;
    }

    public String getDataCheckIn() {
        return dataCheckIn;
    }

    public void setDataCheckIn(String dataCheckIn) {
        this.dataCheckIn = dataCheckIn;
    }

    public String getStato() {
        return stato;
    }

    public void setStato(String stato) {
        this.stato = stato;
    }
}
