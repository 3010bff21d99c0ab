/*
 * Holds one offline test form as fifteen mutable String fields. The no-argument constructor
 * creates a blank form whose fields callers can then set one at a time.
 */
package com.tornevo.core.model

data class OfflineTestFormModel (
    var testSeriesID : String,
    var fullName : String,
    var mobile : String,
    var careOf : String,
    var email : String,
    var dob : String,
    var selectedExam : String,
    var language1 : String,
    var language2 : String,
    var address : String,
    var examCenterCity : String,
    var tehsil : String,
    var district : String,
    var enrolled : String,
    var selectedOption : String
){
    /**
     * Passes one empty string for each of the fifteen primary parameters, in declaration order, so
     * every field starts blank.
     */
    constructor() : this("", "","","",
        "","","","","",
        "","","","","","");

    // district is labelled "city" in this output
    override fun toString(): String {
        // Replaces the generated data-class text, so any field added to the constructor must also
        // be added here to appear in the output.
        return "OfflineTestFormModel(testSeriesID='$testSeriesID', fullName='$fullName', mobile='$mobile', " +
            "careOf='$careOf', email='$email', dob='$dob', selectedExam='$selectedExam', " +
            "language1='$language1', language2='$language2', address='$address', " +
            "examCenterCity='$examCenterCity', tehsil='$tehsil', city='$district', " +
            "enrolled='$enrolled', selectedOption='$selectedOption')"
    }
}
