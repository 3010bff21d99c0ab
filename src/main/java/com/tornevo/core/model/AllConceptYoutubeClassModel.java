/*
 * Same read-only shape as AllConceptModel, but Gson fills the name and logo from the keys
 * conceptname and conceptlogo, without underscores, so a payload for one class leaves those two
 * fields null in the other.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllConceptYoutubeClassModel {

    @SerializedName("conceptid")
    private String conceptid;

    @SerializedName("conceptname")
    private String concept_name;

    @SerializedName("conceptlogo")
    private String concept_logo;

    public AllConceptYoutubeClassModel(String conceptid, String concept_name, String concept_logo) {
        this.conceptid = conceptid;
        this.concept_name = concept_name;
        this.concept_logo = concept_logo;
    }

    public String getConcept_logo() {
        return concept_logo;
    }

    public String getConcept_name() {
        return concept_name;
    }

    public String getConceptid() {
        return conceptid;
    }
}
