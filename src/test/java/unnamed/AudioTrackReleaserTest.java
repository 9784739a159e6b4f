/*
 * Starts an AudioTrackReleaser thread on an initialized stream track and checks that the track
 * ends uninitialized, the state release leaves it in.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackReleaserTest {

    @Test
    public void startedItReleasesTheTrack() throws InterruptedException {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100,
                AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, 4096,
                AudioTrack.MODE_STREAM);
        // Confirms the track began initialized, so the later state change comes from the releaser.
        assertEquals(AudioTrack.STATE_INITIALIZED, track.getState());
        AudioTrackReleaser releaser = new AudioTrackReleaser(new TrackOwner() {}, track);
        releaser.start();
        // A bounded join of 5000 ms, so a stuck releaser fails the assertion instead of hanging
        // the test.
        releaser.join(5000);
        assertEquals(AudioTrack.STATE_UNINITIALIZED, track.getState());
    }
}
