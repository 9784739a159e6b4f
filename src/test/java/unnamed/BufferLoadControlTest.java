/*
 * Unit tests for BufferLoadControl's buffering decisions, with times in microseconds. selected
 * builds a control whose renderers are video, audio and text, but whose selections leave audio
 * null. The allocator target is therefore the video and text default sizes added together.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BufferLoadControlTest {

    private static final int VIDEO_AND_TEXT = MediaUtil.getDefaultBufferSize(MediaUtil.TRACK_TYPE_VIDEO)
            + MediaUtil.getDefaultBufferSize(MediaUtil.TRACK_TYPE_TEXT);

    private static BufferLoadControl selected() {
        BufferLoadControl control = new BufferLoadControl();
        TrackRenderer[] renderers = {() -> MediaUtil.TRACK_TYPE_VIDEO,
                () -> MediaUtil.TRACK_TYPE_AUDIO, () -> MediaUtil.TRACK_TYPE_TEXT};
        control.onTracksSelected(renderers, null,
                new ImmutableArrayHolder(new Rule() {}, null, new Rule() {}));
        return control;
    }

    @Test
    public void targetIsSumOfSelectedRenderersDefaults() {
        BufferLoadControl control = selected();
        assertEquals(VIDEO_AND_TEXT, control.allocator.targetBufferSize);
        // 0 µs buffered is under the low mark, so buffering starts; 2.5 s is enough when not
        // rebuffering.
        assertTrue(control.updateBufferingState(0));
        assertTrue(control.isBufferedEnough(2_500_000, false));
    }

    @Test
    public void bufferZonesAtTheirBounds() {
        BufferLoadControl control = selected();
        // within, not buffering before: stays off even though short of the target
        assertFalse(control.updateBufferingState(3_000_000));
        assertTrue(control.updateBufferingState(2_999_999));
        // within at both bounds, was buffering and short of the target: keeps buffering
        assertTrue(control.updateBufferingState(3_000_000));
        // While buffering, 8 s still counts as inside the zone; one microsecond more turns it off.
        assertTrue(control.updateBufferingState(8_000_000));
        assertFalse(control.updateBufferingState(8_000_001));
        assertTrue(control.updateBufferingState(0));
        BufferAllocator allocator = control.getAllocator();
        // Allocating up to the target fills the buffer, so even 5 s inside the zone stops
        // buffering.
        while (allocator.getTotalBytesAllocated() < VIDEO_AND_TEXT) {
            allocator.allocate();
        }
        assertFalse(control.updateBufferingState(5_000_000));
    }

    @Test
    public void enoughUsesRebufferOrPlaybackThreshold() {
        BufferLoadControl control = new BufferLoadControl();
        // Without rebuffering 2.5 s is needed, with rebuffering 5 s.
        assertFalse(control.isBufferedEnough(2_499_999, false));
        assertFalse(control.isBufferedEnough(4_999_999, true));
        assertTrue(control.isBufferedEnough(5_000_000, true));
        // The last two constructor arguments are 0, so any buffered time is enough.
        BufferLoadControl noThreshold = new BufferLoadControl(new PooledAllocator(true, 1024), 3000, 8000, 0, 0);
        assertTrue(noThreshold.isBufferedEnough(0, true));
    }

    @Test
    public void releaseStopAndPlaybackEndResetAllocator() {
        BufferLoadControl control = selected();
        control.allocator.release(control.allocator.allocate());
        control.updateBufferingState(0);
        // Releasing also clears the buffering flag and both target sizes; stop and playback end
        // are checked only for dropping the freed block.
        control.onReleased();
        assertFalse(control.isBuffering);
        assertEquals(0, control.targetBufferSize);
        assertEquals(0, control.allocator.targetBufferSize);
        assertEquals(0, control.allocator.freeBlocks.size());

        control = selected();
        control.allocator.release(control.allocator.allocate());
        control.onStopped();
        assertEquals(0, control.allocator.freeBlocks.size());

        control = selected();
        control.allocator.release(control.allocator.allocate());
        control.onPlaybackEnded();
        assertEquals(0, control.allocator.freeBlocks.size());
    }
}
