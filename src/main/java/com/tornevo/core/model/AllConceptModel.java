/*
 * Gson-mapped concept entry holding an id, a name and a logo value, read from the JSON keys
 * conceptid, concept_name and concept_logo; it has getters only, so it stays unchanged after
 * construction.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

public class AllConceptModel {

    @SerializedName("conceptid")
    private String conceptid;

    @SerializedName("concept_name")
    private String concept_name;

    @SerializedName("concept_logo")
    private String concept_logo;

    public AllConceptModel(String conceptid, String concept_name, String concept_logo) {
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
