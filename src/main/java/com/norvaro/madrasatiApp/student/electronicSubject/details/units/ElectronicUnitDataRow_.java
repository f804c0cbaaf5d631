package com.norvaro.madrasatiApp.student.electronicSubject.details.units;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

import i.a.a.c.a_2;
import i.a.a.c.b_2;
import i.a.a.c.c_2;

/**
 * Generated subclass that binds the row's views from the layout ids and wires the click on llRoot
 * to openUnitDetails.
 */
public final class ElectronicUnitDataRow_
    extends ElectronicUnitDataRowBase
    implements a_2, b_2
{

    private boolean injected = false;
    private final c_2 injector = new c_2();

    /**
     * The value c_2.a returns is handed back to it at the end; the b_2 registration of this row
     * sits between the two calls.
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
        this.viewLine = finder.a(R.id.viewLine);
        this.checkedImage = ((ImageView) finder.a(R.id.ivChecked));
        this.titleView = ((TextView) finder.a(R.id.tvTitle));
        View tmp_llRoot = finder.a(R.id.llRoot);
        // Without an llRoot view the row never gets a click listener and never opens the unit
        // details.
        if (tmp_llRoot!= null) {
            tmp_llRoot.setOnClickListener(new ElectronicUnitDataRowClickListener(this));
        }
    }

    public ElectronicUnitDataRow_(Context context) {
        super(context);
        initInjector();
    }

    public ElectronicUnitDataRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjector();
    }

    public ElectronicUnitDataRow_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInjector();
    }

    @Override
    public void onFinishInflate() {
        // Views are bound before super.onFinishInflate runs, and the flag keeps this to once per
        // instance.
        if (!injected) {
            injected = true;
            injector.a((a_2) this);
        }
        super.onFinishInflate();
    }

}
