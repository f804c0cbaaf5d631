package com.norvaro.madrasatiApp.student.spinner;

// Shows the class room spinner's drop down when run.
class ClassRoomShowRunnable implements Runnable {
    final NiceSpinnerClassRoom room;

    ClassRoomShowRunnable(NiceSpinnerClassRoom el) {
        room = el;
    }

    /**
     * Posted from onRestoreInstanceState to reopen a drop-down that was showing when state was
     * saved.
     */
    @Override
    public void run() {
        room.showDropDown();
    }
}
