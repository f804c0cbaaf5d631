/*
 * Hands each list-adapter request a new row factory built from the application context and the
 * request intent.
 */
package com.norvaro.madrasatiApp.Widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class WidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new WidgetRemoteViewsFactory(getApplicationContext(), intent);
    }

}
