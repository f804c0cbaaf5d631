package droidninja.filepicker.models.sort;

/**
 * Stand-in for SortingTypes (Android-FilePicker): the document order the app asks for.
 */
public enum SortingTypes {
    name
}
