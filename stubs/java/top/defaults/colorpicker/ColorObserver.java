/*
 * Stand-in for ColorPicker's ColorObserver (com.github.duanhong169:colorpicker, not served by the
 * registry): a small working replacement with only the members this app calls.
 */
package top.defaults.colorpicker;

/** Told each colour a picker shows while the user changes it. */
public interface ColorObserver {

    void onColor(int color, boolean fromUser);
}
