/*
 * Orders subjects by ascending getOrder: compare subtracts the second order from the first, so
 * orders 2 and 5 give -3 and 2 sorts first.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details;

import com.norvaro.madrasatiApp.student.electronicSubject.model.ESubject;

import java.util.Comparator;

class SubjectOrderComparator implements Comparator<ESubject> {

    final ElectronicSubjectDetailsBase owner;


    SubjectOrderComparator(ElectronicSubjectDetailsBase owner) {
        this.owner = owner;
    }

    @Override
    public int compare(ESubject first, ESubject second) {

        return first.getOrder() - second.getOrder();
    }
}
