/*
 * Calls goBack on the held topic list activity when run; onError hands one to
 * App.showMessageWithAction as the action of its error message.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.topicList;

class BackPressRunnable
    implements Runnable
{

    final TopicListBaseActivity _topicListBaseActivity;

    BackPressRunnable(TopicListBaseActivity topicListBaseActivity) {
        _topicListBaseActivity = topicListBaseActivity;
    }

    @Override
    public void run() {
        _topicListBaseActivity.goBack();
    }
}
