/*
 * Pairs a display name with an int id in the same shape as SpinnerCarPoolData. The name is what
 * toString returns for display, and the id is carried on the object so that a caller can read it
 * back from whichever item was picked.
 */
package com.evnerio.MyFleetDemo.data;

public class SpinnerCarPoolMotivazione {

        private String spinnerItemName;
        private int spinnerItemId;

        /**
         * Leaves the name null and the id 0 until the setters are called, so toString returns null
         * until a name is set.
         */
        public SpinnerCarPoolMotivazione(){

        }

        /**
         * Stores both arguments unchanged, with no check for a null name or a repeated id.
         */
        public SpinnerCarPoolMotivazione(String spinnerItemName, int spinnerItemId){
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
