package com.norvaro.madrasatiApp.student.ourValue.viewController;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaro.madrasatiApp.R;

/**
 * Binds the title and description views and the link click handler onto OurValueListRow once the
 * row's children have been inflated.
 */
public final class OurValueListRow_
    extends OurValueListRow
    implements i.a.a.c.a_2, i.a.a.c.b_2
{

    private boolean attached = false;
    private final i.a.a.c.c_2 injector = new i.a.a.c.c_2();

    public OurValueListRow_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        injectDependencies();
    }

    private void injectDependencies() {
        // The value returned by the first call is handed back in the last call, so the
        // registration of this row is bracketed.
        i.a.a.c.c_2 tmpInjector = i.a.a.c.c_2.a(injector);
        i.a.a.c.c_2.a((i.a.a.c.b_2) this);
        i.a.a.c.c_2.a(tmpInjector);
    }

    @Override
    public <T extends View> T a(int id) {
    	return findViewById(id);
    }

    @Override
	public void onFinishInflate() {
        // The flag makes binding run once even if onFinishInflate is called again. Binding happens
        // before super.onFinishInflate, so the fields are set first.
        if (!attached) {
            attached = true;
            injector.a((i.a.a.c.a_2) this);
        }
    	super.onFinishInflate();
    }

    @Override
	public void a(i.a.a.c.a_2 finder) {
        titleView = ((TextView) finder.a(R.id.title));
        descriptionView = ((TextView) finder.a(R.id.describe));
        View view = finder.a(R.id.video_link);
        // The click handler is attached only if the layout contains a video_link view.
        if (view != null) {
            view.setOnClickListener(new OurValueRowClickListener(this));
        }
	}

    public OurValueListRow_(Context context, AttributeSet attrs) {
        super(context, attrs);
        injectDependencies();
    }

}
