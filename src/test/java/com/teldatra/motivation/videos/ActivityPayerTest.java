/*
 * Checks the plain video player with Robolectric's ShadowVideoView. The "url" extra becomes the
 * video path, playback starts at once, the loading row hides when the prepared listener fires,
 * completion starts playback again, and back finishes the activity. The shadow plays nothing, so
 * the test calls the prepared and completion listeners itself.
 */
package com.teldatra.motivation.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.teldatra.motivation.Activity.ActivityPayer;
import com.teldatra.motivation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

/** The plain player, as the downloads list opens it for a saved video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ActivityPayerTest {

    @Test
    public void playsTheUrlExtraInALoopAndHidesTheLoadingRowWhenPrepared() {
        // The file need not exist: the shadow only records the path it was given.
        String path = RuntimeEnvironment.getApplication().getExternalFilesDir(null) + "/Video_4.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPayer.class).putExtra("url", path);
        ActivityPayer payer = Robolectric.buildActivity(ActivityPayer.class, intent).setup().get();
        VideoView video = payer.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(path, shadow.getVideoPath());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        // The loading row shows until the prepared callback arrives.
        assertEquals(View.VISIBLE, payer.findViewById(R.id.progress_container).getVisibility());

        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, payer.findViewById(R.id.progress_container).getVisibility());

        // At the end the video starts again.
        video.stopPlayback();
        // stopPlayback runs first, so the START state after completion shows a new start and not
        // the state left from setup.
        shadow.getOnCompletionListener().onCompletion(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

        payer.findViewById(R.id.back).performClick();
        assertTrue(payer.isFinishing());
    }
}
