package com.norvaro.madrasatiApp.student.spinner;

// Shows the spinner's popup when run.
class SpinnerShowRunnable implements Runnable {
    final NiceSpinner spinner;

    SpinnerShowRunnable(NiceSpinner el) {
        spinner = el;
    }

    /**
     * Lets a posted call reopen the spinner's popup later.
     */
    @Override
    public void run() {
        spinner.showPopup();
    }
}
