/*
 * Holds a label, an int id and a checked flag, all set in the constructor; only the flag can
 * change afterwards, through setChecked.
 */
package com.evnerio.MyFleetDemo.data;

public class CentriData {

    private String text;
    private boolean checked;
    private int id;

    public CentriData(String text, boolean checked, int id) {
        this.text = text;
        this.checked = checked;
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
