/*
 * Plain JVM unit tests, run with no Robolectric runner, for small helpers that mostly hand back
 * what they were given or do nothing. Each test builds its objects directly. assertSame checks
 * identity wherever a helper must keep the very instance it received.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;

import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** Keyframe value, web view callbacks, cache, JSON record, runner task and result builder. */
public class SmallJobsTest {

    @Test
    public void keyframeAdapterGivesStartValue() {
        TypedValue value = new TypedValue();
        Keyframe<TypedValue> keyframe = new Keyframe<>(value);
        // The adapter is expected to return the keyframe's own value object at fraction 0.5, with
        // no interpolation.
        assertSame(value, new KeyframeListAdapter(List.of(keyframe)).getValue(keyframe, 0.5f));
    }

    @Test
    public void noUrlInterceptedAndCacheKeepsNothing() {
        NoOpWebViewListener listener = new NoOpWebViewListener();
        assertFalse(listener.shouldInterceptUrl("https://a.test/"));
        assertFalse(listener.shouldOverrideUrlLoading(null, "https://a.test/"));
        assertFalse(listener.shouldBlockUrl("https://a.test/"));

        // CacheStoreImpl drops what it stores, so both lookups give null right after a store.
        CacheStore cache = new CacheStoreImpl();
        cache.store("k", new CacheEntry());
        assertNull(cache.find("k"));
        assertNull(cache.load("k", 0));
    }

    @Test
    public void recordKeepsJsonAndTaskGoesToItsRunner() {
        JSONObject json = new JSONObject();
        assertSame(json, new JsonObjectRecord(json).json);

        List<Task> ran = new ArrayList<>();
        // ran::add is the runner, so executing the task must pass the task itself to it exactly
        // once.
        Task task = new RunnerTask(ran::add);
        task.execute();
        assertEquals(List.of(task), ran);
    }

    @Test
    public void builtResultIsImmutableAndDefaultsToFailure() {
        // ValueSet has only isEmpty, so this lambda is a set that is not empty.
        ValueSet values = () -> false;
        ResultBuilder builder = ResultBuilder.newBuilder().setSuccess(true).setCode(0)
                .setMessage("ok").setValues(values);
        Result result = builder.build();
        // Changing the builder after build must not reach the built result, so build copies its
        // fields.
        builder.setSuccess(false).setCode(3).setMessage("no").setValues(null);
        assertTrue(result.isSuccess());
        assertEquals(0, result.code());
        assertEquals("ok", result.message());
        assertSame(values, result.values());

        // An untouched builder gives failure, code -1, a null message and an empty but non-null
        // value set.
        Result failure = ResultBuilder.newBuilder().build();
        assertFalse(failure.isSuccess());
        assertEquals(-1, failure.code());
        assertNull(failure.message());
        assertTrue(failure.values().isEmpty());
    }
}
