/*
 * Opens the live screen for three ids through the app's intent router and checks whether the video
 * player got media. Ids 3 and 2 must load a source and id 1 must load none. StudyScreenTest's open
 * builds and starts each screen.
 */
package com.selronex.school.course.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.selronex.school.R;
import com.selronex.school.course.StudyScreenTest;
import com.selronex.school.utils.IntentRouter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A live: its recording once over, its stream while on, nothing to play before it starts. */
public class LiveActivityTest extends StudyScreenTest {

    /**
     * Uses the same router intent the app sends, so the screen reads its live id exactly as in
     * normal use.
     */
    private LiveActivity live(long id) throws Exception {
        return open(LiveActivity.class, IntentRouter.getLiveIntent(RuntimeEnvironment.getApplication(), id));
    }

    private static AliyunVodPlayerView player(LiveActivity screen) {
        return screen.findViewById(R.id.video);
    }

    @Test
    public void aLivePlaysItsRecordingOnceOverItsStreamWhileOnAndNothingBefore() throws Exception {
        LiveActivity over = live(3);
        assertEquals("开课直播回放", ((TextView) over.findViewById(R.id.tv_title)).getText().toString());
        // A non-null media info means a source was handed to the player; the upcoming live must
        // leave it null.
        assertNotNull(player(over).getMediaInfo());
        assertNotNull(player(live(2)).getMediaInfo());
        LiveActivity coming = live(1);
        assertEquals("机器学习答疑直播", ((TextView) coming.findViewById(R.id.tv_title)).getText().toString());
        assertNull(player(coming).getMediaInfo());
    }
}
