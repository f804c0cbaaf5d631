/*
 * Groups the parts of the "results" object. It has three ranking blocks under "orderInClassroom",
 * "orderInSchool" and "orderInSchools", each read as an orderInSchool, and one subject block read
 * as a TOrderInSubject. Each block is a public field with its own getter and setter. A block
 * missing from the JSON stays null.
 */
package com.norvaro.madrasatiApp.student.myReport.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.norvaro.madrasatiApp.common.UnusedPlaceholder;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TOrderResulte extends UnusedPlaceholder{
    public orderInSchool getOrderInClassroom() {
        return orderInClassroom;
    }

    public void setOrderInClassroom(orderInSchool orderInClassroom) {
        this.orderInClassroom = orderInClassroom;
    }

    @JsonProperty("orderInClassroom")
    public orderInSchool orderInClassroom;

    public orderInSchool getOrderInSchool() {
        return orderInSchool;
    }

    public void setOrderInSchool(orderInSchool orderInSchool) {
        this.orderInSchool = orderInSchool;
    }

    @JsonProperty("orderInSchool")
public orderInSchool orderInSchool;


    public orderInSchool getOrderInSchools() {
        return orderInSchools;
    }

    public void setOrderInSchools(orderInSchool orderInSchools) {
        this.orderInSchools = orderInSchools;
    }

    @JsonProperty("orderInSchools")
    public orderInSchool orderInSchools;


    public TOrderInSubject gettOrderInSubject() {
        return tOrderInSubject;
    }

    public void settOrderInSubject(TOrderInSubject tOrderInSubject) {
        this.tOrderInSubject = tOrderInSubject;
    }

    @JsonProperty("orderInSubject")
public TOrderInSubject tOrderInSubject;

}
