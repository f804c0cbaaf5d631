package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Generated subclass that binds the expandable unit row's views and wires the click on llRoot to
 * toggleExpanded.
 */
public final class ElectronicUnitRow_
    extends ElectronicUnitRowBase
    implements a_2, b_2
{

    private boolean injected = false;
    private final c_2 injector = new c_2();

    /**
     * The b_2 registration of this row sits between the two c_2.a calls; the value taken first is
     * handed back last.
     */
    private void initInjector() {
        c_2 before = c_2.a(injector);
        c_2.a((b_2) this);
        c_2.a(before);
    }

    @Override
    public <T extends View> T a(int id) {
        return ((T)findViewById(id));
    }

    @Override
    public void a(a_2 finder) {
        this.expandLayout = ((ExpandableLayout) finder.a(R.id.expandLayout));
        this.unitsList = ((RecyclerView) finder.a(R.id.rvData));
        this.expandIcon = ((ImageView) finder.a(R.id.ivExpand));
        this.titleView = ((TextView) finder.a(R.id.tvTitle));
        View tmp_llRoot = finder.a(R.id.llRoot);
        // If the layout has no llRoot, clicks never expand or collapse the row.
        if (tmp_llRoot!= null) {
            tmp_llRoot.setOnClickListener(new ElectronicUnitRowClickListener(this));
        }
    }

    public ElectronicUnitRow_(Context context) {
        super(context);
        initInjector();
    }

    public ElectronicUnitRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public ElectronicUnitRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        if (!injected) {
            injected = true;
            injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

}
