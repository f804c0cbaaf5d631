/*
 * Orders subjects ascending by order by subtracting the second value from the first, e.g. orders 3
 * and 5 give -2.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.model;

import java.util.Comparator;

class SubjectOrderComparator implements Comparator<ESubject> {

    final ESubject comparator;

    SubjectOrderComparator(ESubject subject) {
        super();
        this.comparator = subject;
    }

    @Override
    public int compare(ESubject object1, ESubject object2) {
        return (object1.getOrder()) - (object2.getOrder());
    }

}
