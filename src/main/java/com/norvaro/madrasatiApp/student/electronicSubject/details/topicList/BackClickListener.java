/*
 * Forwards a click on the view it is attached to into the topic list activity's goBack, which
 * calls onBackPressed.
 */
package com.norvaro.madrasatiApp.student.electronicSubject.details.topicList;

import android.view.View;

class BackClickListener
    implements View.OnClickListener
{

    final TopicListActivity_ _topicListActivity;

    BackClickListener(TopicListActivity_ topicListActivity_) {
        _topicListActivity = topicListActivity_;
    }

    @Override
    public void onClick(View view) {
        _topicListActivity.goBack();
    }
}
