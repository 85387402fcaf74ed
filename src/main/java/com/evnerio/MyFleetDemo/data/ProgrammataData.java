/*
 * Pairs an int kilometre count with an int number of months, each stored as given with no range
 * check.
 */
package com.evnerio.MyFleetDemo.data;

public class ProgrammataData {

    private int km;
    private int months;

    public int getKm() {
        return km;
    }

    public void setKm(int km) {
        this.km = km;
    }

    public int getMonths() {
        return months;
    }

    public void setMonths(int months) {
        this.months = months;
    }
}
