/*
 * Pairs a display name with an int id. toString returns only the name, so a list that renders
 * items by toString shows the name while the id stays on the object and must be read from the
 * selected item.
 */
package com.evnerio.MyFleetDemo.data;

public class SpinnerCarPoolData {

    private String spinnerItemName;
    private int spinnerItemId;

    /**
     * Leaves the name null and the id 0 until the setters are called, so toString returns null in
     * the meantime.
     */
    public SpinnerCarPoolData(){

    }

    /**
     * Stores both values as given, with no check for a null or empty name or a duplicate id.
     */
    public SpinnerCarPoolData(String spinnerItemName, int spinnerItemId){
        this.spinnerItemName = spinnerItemName;
        this.spinnerItemId = spinnerItemId;
    }

    public String getSpinnerItemName() {
        return spinnerItemName;
    }

    public void setSpinnerItemName(String spinnerItemName) {
        this.spinnerItemName = spinnerItemName;
    }

    public int getSpinnerItemId() {
        return spinnerItemId;
    }

    public void setSpinnerItemId(int spinnerItemId) {
        this.spinnerItemId = spinnerItemId;
    }

    //to display object as a string in spinner
    @Override
    public String toString() {
        return spinnerItemName;
    }
}
