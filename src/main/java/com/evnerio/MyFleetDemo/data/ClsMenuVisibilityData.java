/*
 * Describes one menu row and one sub-menu row, each with a key, a label and an int visibility. The
 * visibility ints are stored as given, and this class gives their values no meaning and does not
 * link the sub-menu to the menu. Keys and labels are separate strings that stay null until set,
 * and the visibility ints are 0 until set.
 */
package com.evnerio.MyFleetDemo.data;

public class ClsMenuVisibilityData {

    private String menuKey;
    private String menu;
    private int menuVisibility;
    private String subMenuKey;
    private String subMenu;
    private int subMenuVisibity;

    public String getMenuKey() {
        return menuKey;
    }

    public void setMenuKey(String menuKey) {
        this.menuKey = menuKey;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public int getMenuVisibility() {
        return menuVisibility;
    }

    public void setMenuVisibility(int menuVisibility) {
        this.menuVisibility = menuVisibility;
    }

    public String getSubMenuKey() {
        return subMenuKey;
    }

    public void setSubMenuKey(String subMenuKey) {
        this.subMenuKey = subMenuKey;
    }

    public String getSubMenu() {
        return subMenu;
    }

    public void setSubMenu(String subMenu) {
        this.subMenu = subMenu;
    }

    public int getSubMenuVisibity() {
        return subMenuVisibity;
    }

    public void setSubMenuVisibity(int subMenuVisibity) {
        this.subMenuVisibity = subMenuVisibity;
    }
}
