package com.norvaro.madrasatiApp

import android.app.PendingIntent
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.RemoteViews

import com.norvaro.madrasatiApp.Widget.WidgetService
import com.norvaro.madrasatiApp.common.UserData
import com.norvaro.madrasatiApp.login.SplashActivity
import com.norvaro.madrasatiApp.student.homeStudent.HomeActivity_

import java.util.Date

fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {

    val sharedPref = UserData(context)

    val views = RemoteViews(context.packageName, R.layout.exam_assiment_app_widget)


    // Tapping the user name opens the splash screen.
    views.setOnClickPendingIntent(R.id.userName_text, getPendingIntent(context, 4334));


    // Set up the intent that starts the WidgetService, which will
    // provide the views for this collection.
    val intent = Intent(context, WidgetService::class.java)
    // Keeps only the low 32 bits of the epoch milliseconds, so this may be negative, and the sum
    // below wraps on overflow.
    val randomNumber = Date().time.toInt()
    val uniqueId = appWidgetId + randomNumber
    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, uniqueId);

    intent.putExtra("randomNumber", randomNumber)
    // Intent.filterEquals compares the data URI but not extras, so a new URI on each update stops
    // the system from reusing a cached factory.
    intent.data = Uri.fromParts("content", uniqueId.toString(), null)

    // Bind the remote adapter to the appwidget.
    views.setRemoteAdapter(R.id.listView, intent)
    // Shown whenever the adapter has no rows. Its text depends on whether an access token is
    // stored.
    views.setEmptyView(R.id.listView, R.id.txt_default_widget)

    if (sharedPref.acceessToken.isEmpty())
        views.setTextViewText(R.id.txt_default_widget, "يرجى تسجيل الدخول")
    else
        views.setTextViewText(R.id.txt_default_widget, "لا يوجد بيانات لعرضها")

    Log.d("WidgetRemoteViewsFac", "updateAppWidget")

    // One template shared by every row, which each row completes with its own fill-in intent.
    val clickIntentTemplate = Intent(context, HomeActivity_::class.java)
    val clickPendingIntentTemplate = PendingIntent
        .getActivity(
            context, 0, clickIntentTemplate,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    views.setPendingIntentTemplate(R.id.listView, clickPendingIntentTemplate)

    // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
}

private fun getPendingIntent(context: Context, value: Int): PendingIntent {
    val seriesIntent = Intent(context, SplashActivity::class.java)
    // The request code keeps this PendingIntent distinct from others for the same activity.
    val seriesPendingIntent = PendingIntent.getActivity(context, value, seriesIntent, 0)
    return seriesPendingIntent
}

/**
 * The home-screen widget (declared in the manifest): every update binds each widget to the list
 * of the signed-in student's current exams and assignments, or asks to log in.
 */
class ExamAssimentAppWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
