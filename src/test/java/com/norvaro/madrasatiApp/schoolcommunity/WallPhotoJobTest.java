package com.norvaro.madrasatiApp.schoolcommunity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.norvaro.madrasatiApp.R;
import com.norvaro.madrasatiApp.common.FullScreenImage;
import com.norvaro.madrasatiApp.start.StartHost;
import com.norvaro.madrasatiApp.start.StartRunner;
import com.norvaro.madrasatiApp.student.extras.ExtrasHost;
import com.norvaro.madrasatiApp.student.schedule.StudentHost;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A post's photo on the school wall: loaded from, and opened full screen at, the API host the setting names. */
@RunWith(StartRunner.class)
public class WallPhotoJobTest {
    private static final String POST = "أسبوع اللغة العربية: شاركونا أجمل القصائد";

    @Test
    public void aPostsPhotoComesFromTheStandIn() {
        Activity wall = WallHost.openWall(WallHost.logIn(SchoolWallJobTest.STUDENT, SchoolWallJobTest.STUDENT_PASSWORD));
        View post = WallHost.postRow(wall, POST);
        // the photo loader hands its pictures over in batches, a moment apart: the screen draws meanwhile
        StartHost.drawFramesUntil(wall, () -> post.findViewById(R.id.iv_photo) != null
                && ((ImageView) post.findViewById(R.id.iv_photo)).getDrawable() != null);

        StartHost.tap(post.findViewById(R.id.iv_photo));
        Intent fullImage = ExtrasHost.awaitStarted(wall);
        assertEquals(FullScreenImage.class.getName(), fullImage.getComponent().getClassName());
        assertEquals(ExtrasHost.server().baseUrl() + "Uploads/Social/seed_poem.png", fullImage.getStringExtra("Imagepath"));
    }
}
