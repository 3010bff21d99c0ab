/*
 * Holds one grid cell's label and four int settings. They are filled either all at once by the
 * five-argument constructor or one by one through the setters.
 */
package com.tornevo.core.model;

public class GridModel {
    private String name;
    private int image;
    private int backgroundColor;
    private int padding;
    private int itemID;

    /**
     * Argument order is name, image, backgroundColor, padding, itemID, and swapping two of the
     * ints still compiles without error.
     */
    public GridModel(String name, int image, int backgroundColor, int padding, int itemID) {
        this.name = name;
        this.image = image;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.itemID = itemID;
    }

    /**
     * Leaves name null and every int at 0.
     */
    public GridModel(){}

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getImage() {
        return image;
    }

    public int getItemID() {
        return itemID;
    }

    public String getName() {
        return name;
    }

    public int getPadding() {
        return padding;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    public String toString() {
        // The ints print as plain signed decimals, so a backgroundColor stored as 0xFF0000FF shows
        // as -16776961 here.
        return "GridModel{" +
                "name='" + name + '\'' +
                ", image=" + image +
                ", backgroundColor=" + backgroundColor +
                ", padding=" + padding +
                ", itemID=" + itemID +
                '}';
    }
}
