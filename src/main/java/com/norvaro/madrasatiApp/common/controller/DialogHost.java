package com.norvaro.madrasatiApp.common.controller;

/**
 * The owner a CancelDialogListener is built for. The listener only keeps it and calls nothing on
 * it, so the type has no methods.
 */
interface DialogHost {
}
