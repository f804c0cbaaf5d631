package iammert.com.expandablelib;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for ExpandableLayout (iammert.com.expandablelib): a small working replacement with only
 * the members this app calls. A vertical list of sections; each section is a header row inflated
 * from the parentLayout attribute and child rows inflated from childLayout, filled by the
 * Renderer. A tap on a header shows or hides its children and tells the expand or collapse
 * listener. A header whose renderer sets its own click listener keeps that listener instead.
 */
public class ExpandableLayout extends LinearLayout {

    public interface Renderer<P, C> {
        void renderParent(View view, P model, boolean isExpanded, int parentPosition);

        void renderChild(View view, C model, int parentPosition, int childPosition);
    }

    private int parentLayout;
    private int childLayout;
    private Renderer renderer;
    private ExpandCollapseListener.ExpandListener expandListener;
    private ExpandCollapseListener.CollapseListener collapseListener;
    private final List<SectionRows> sections = new ArrayList<>();

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            readLayouts(context, attrs);
        }
    }

    private void readLayouts(Context context, AttributeSet attrs) {
        int parentAttr = context.getResources().getIdentifier("parentLayout", "attr", context.getPackageName());
        int childAttr = context.getResources().getIdentifier("childLayout", "attr", context.getPackageName());
        if (parentAttr == 0 || childAttr == 0) {
            return;
        }
        // obtainStyledAttributes needs the attribute ids in ascending order.
        int[] ids = {parentAttr, childAttr};
        Arrays.sort(ids);
        TypedArray values = context.obtainStyledAttributes(attrs, ids);
        parentLayout = values.getResourceId(Arrays.binarySearch(ids, parentAttr), 0);
        childLayout = values.getResourceId(Arrays.binarySearch(ids, childAttr), 0);
        values.recycle();
    }

    public <P, C> void setRenderer(Renderer<P, C> renderer) {
        this.renderer = renderer;
    }

    public <P> void setExpandListener(ExpandCollapseListener.ExpandListener<P> expandListener) {
        this.expandListener = expandListener;
    }

    public <P> void setCollapseListener(ExpandCollapseListener.CollapseListener<P> collapseListener) {
        this.collapseListener = collapseListener;
    }

    @SuppressWarnings("unchecked")
    public <P, C> void addSection(Section<P, C> section) {
        if (renderer == null) {
            throw new IllegalStateException("setRenderer must be called before addSection");
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        SectionRows rows = new SectionRows(section);
        int sectionIndex = sections.size();
        sections.add(rows);

        rows.header = inflater.inflate(parentLayout, this, false);
        rows.header.setOnClickListener(v -> toggle(rows));
        renderer.renderParent(rows.header, section.parent, false, sectionIndex);
        addView(rows.header);

        for (int childIndex = 0; childIndex < section.children.size(); childIndex++) {
            View child = inflater.inflate(childLayout, this, false);
            renderer.renderChild(child, section.children.get(childIndex), sectionIndex, childIndex);
            child.setVisibility(GONE);
            rows.children.add(child);
            addView(child);
        }
    }

    @SuppressWarnings("unchecked")
    private void toggle(SectionRows rows) {
        rows.expanded = !rows.expanded;
        for (View child : rows.children) {
            child.setVisibility(rows.expanded ? VISIBLE : GONE);
        }
        int index = sections.indexOf(rows);
        if (rows.expanded && expandListener != null) {
            expandListener.onExpanded(index, rows.section.parent, rows.header);
        } else if (!rows.expanded && collapseListener != null) {
            collapseListener.onCollapsed(index, rows.section.parent, rows.header);
        }
    }

    /** The views made for one section and whether its children show. */
    private static final class SectionRows {
        final Section<?, ?> section;
        final List<View> children = new ArrayList<>();
        View header;
        boolean expanded;

        SectionRows(Section<?, ?> section) {
            this.section = section;
        }
    }
}
