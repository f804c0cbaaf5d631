/*
 * Stand-in for Android Upload Service 3.3 (net.gotev:uploadservice): a small working replacement,
 * without the support library, with only the members this app calls.
 */
package net.gotev.uploadservice;

/** A request header or parameter. */
public class NameValue {
    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
