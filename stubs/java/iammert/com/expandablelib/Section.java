package iammert.com.expandablelib;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Section (iammert ExpandableLayout): one header item and the child items shown under
 * it, with only the members this app uses.
 */
public class Section<P, C> {
    public P parent;
    public List<C> children = new ArrayList<>();
}
