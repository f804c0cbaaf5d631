/*
 * Calls goBack on the held unit details activity when run; onError passes one as the action of its
 * error message.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.unitDetails;

class UnitDetailsBackRunnable
    implements Runnable
{

    final UnitDetailsBaseActivity _unitDetailsBaseActivity;

    UnitDetailsBackRunnable(UnitDetailsBaseActivity unitDetailsBaseActivity) {
        _unitDetailsBaseActivity = unitDetailsBaseActivity;
    }

    @Override
    public void run() {
        _unitDetailsBaseActivity.goBack();
    }
}
