/*
 * Records one downloadable item: its name, image link, download link, saved path, type, a
 * downloaded marker and a save flag, all as strings. The fields are public, so besides the getters
 * any code can read or overwrite them directly. setSAVE_FLAG is the only setter.
 */
package com.tornevo.core.model;

public class DownloadModel {

    public String NAME;

    public String IMAGE_LINK;

    public String DOWNLOAD_LINK;

    public String SAVED_PATH;

    public String TYPE;

    /**
     * IS_DOWNLOADED and SAVE_FLAG are text rather than booleans, so every caller must agree on the
     * exact strings it compares against.
     */
    public String IS_DOWNLOADED;

    public String SAVE_FLAG;

    /**
     * All seven arguments are strings in field order; the compiler will not flag two that are
     * swapped.
     */
    public DownloadModel(String NAME, String IMAGE_LINK, String DOWNLOAD_LINK, String SAVED_PATH, String TYPE, String IS_DOWNLOADED, String SAVE_FLAG) {
        this.NAME = NAME;
        this.IMAGE_LINK = IMAGE_LINK;
        this.DOWNLOAD_LINK = DOWNLOAD_LINK;
        this.SAVED_PATH = SAVED_PATH;
        this.TYPE = TYPE;
        this.IS_DOWNLOADED = IS_DOWNLOADED;
        this.SAVE_FLAG = SAVE_FLAG;
    }

    public String getDOWNLOAD_LINK() {
        return DOWNLOAD_LINK;
    }

    public String getIMAGE_LINK() {
        return IMAGE_LINK;
    }

    public String getIS_DOWNLOADED() {
        return IS_DOWNLOADED;
    }

    public String getNAME() {
        return NAME;
    }

    public String getSAVED_PATH() {
        return SAVED_PATH;
    }

    public String getSAVE_FLAG() {
        return SAVE_FLAG;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setSAVE_FLAG(String SAVE_FLAG) {
        this.SAVE_FLAG = SAVE_FLAG;
    }

    @Override
    public String toString() {
        return "DownloadModel{" +
                "NAME='" + NAME + '\'' +
                ", IMAGE_LINK='" + IMAGE_LINK + '\'' +
                ", DOWNLOAD_LINK='" + DOWNLOAD_LINK + '\'' +
                ", SAVED_PATH='" + SAVED_PATH + '\'' +
                ", TYPE='" + TYPE + '\'' +
                ", IS_DOWNLOADED='" + IS_DOWNLOADED + '\'' +
                ", SAVE_FLAG='" + SAVE_FLAG + '\'' +
                '}';
    }
}
