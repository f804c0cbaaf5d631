/*
 * Jackson model for a ranking block holding an id and three order numbers: in classroom, in school
 * and in schools. Unknown keys are ignored. As in TOrderInSubject, equality and hash use only the
 * id, so blocks that share an id but differ in order numbers are equal. The id has a getter but no
 * setter, so it is filled through the annotated private field during deserialization.
 */
package com.norvaro.madrasatiApp.student.myReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class orderInSchool  extends UnusedPlaceholder{
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.zzz";


    @JsonProperty("id")
    private long mPk_i_id;

    public int getOrderNumberInClassroom() {
        return orderNumberInClassroom;
    }

    public void setOrderNumberInClassroom(int orderNumberInClassroom) {
        this.orderNumberInClassroom = orderNumberInClassroom;
    }

    public int getOrderNumberInSchool() {
        return orderNumberInSchool;
    }

    public void setOrderNumberInSchool(int orderNumberInSchool) {
        this.orderNumberInSchool = orderNumberInSchool;
    }

    public int getOrderNumberInSchools() {
        return orderNumberInSchools;
    }

    public void setOrderNumberInSchools(int orderNumberInSchools) {
        this.orderNumberInSchools = orderNumberInSchools;
    }

    @JsonProperty("orderNumberInClassroom")
    private int orderNumberInClassroom;
    @JsonProperty("orderNumberInSchool")
    private int orderNumberInSchool;
    @JsonProperty("orderNumberInSchools")
    private int orderNumberInSchools;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact-class check keeps equals symmetric when subclasses exist.
        if (o == null || orderInSchool.class != o.getClass()) {
            return false;
        }

        orderInSchool student = (orderInSchool) o;

        return mPk_i_id == student.mPk_i_id;

    }

    @Override
    public int hashCode() {
        // Same folding of the 64-bit id as Long.hashCode, which keeps the hash consistent with the
        // id-only equals.
        return (int) (mPk_i_id ^ (mPk_i_id >>> 32));
    }

    public long getmPk_i_id() {
        return mPk_i_id;
    }

}
