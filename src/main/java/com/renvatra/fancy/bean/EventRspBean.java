/*
 * Holds ten String values under mixed-case, unannotated field names, so anything that maps them by
 * name uses exactly these spellings and capitals. Each value has its own getter and a void setter,
 * with no checks or conversion.
 */
package com.renvatra.fancy.bean;

public class EventRspBean {
    /**
     * If this is filled by field name, as Gson does by default, then renaming a field, even only
     * its case, changes the key it matches.
     */
    private String ContentID;
    private String Descriptors;
    private String Descriptors_type;
    /**
     * The IDs are kept as Strings, so numeric IDs go in and out as text and compare as strings.
     */
    private String Gear_ID;
    private String Image2ImageID;
    private String Model_ID;
    private String Results;
    private String Stlye_ID;
    private String Text2ImageID;
    private String enter_from;

    public String getContentID() {
        return ContentID;
    }

    public String getDescriptors() {
        return Descriptors;
    }

    public String getDescriptors_type() {
        return Descriptors_type;
    }

    public String getEnter_from() {
        return enter_from;
    }

    public String getGear_ID() {
        return Gear_ID;
    }

    public String getImage2ImageID() {
        return Image2ImageID;
    }

    public String getModel_ID() {
        return Model_ID;
    }

    public String getResults() {
        return Results;
    }

    public String getStlye_ID() {
        return Stlye_ID;
    }

    public String getText2ImageID() {
        return Text2ImageID;
    }

    /**
     * ContentID and contentID are different identifiers in Java, so the assignment reaches the
     * field without this.; the other capitalized setters rely on the same rule.
     */
    public void setContentID(String contentID) {
        ContentID = contentID;
    }

    public void setDescriptors(String descriptors) {
        Descriptors = descriptors;
    }

    public void setDescriptors_type(String descriptors_type) {
        Descriptors_type = descriptors_type;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required; without it, the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setEnter_from(String enter_from) {
        this.enter_from = enter_from;
    }

    public void setGear_ID(String gear_ID) {
        Gear_ID = gear_ID;
    }

    public void setImage2ImageID(String image2ImageID) {
        Image2ImageID = image2ImageID;
    }

    public void setModel_ID(String model_ID) {
        Model_ID = model_ID;
    }

    public void setResults(String results) {
        Results = results;
    }

    public void setStlye_ID(String stlye_ID) {
        Stlye_ID = stlye_ID;
    }

    public void setText2ImageID(String text2ImageID) {
        Text2ImageID = text2ImageID;
    }
}
