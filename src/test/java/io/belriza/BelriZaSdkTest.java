/*
 * Checks that a built SDK answers with fixed no-op results: test group 1, an empty user id, no-op
 * attribution and subscription, and completed Firebase futures. It also checks that a timed get on
 * a PromiseFuture that never completes throws TimeoutException even with a zero timeout.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BelriZaSdkTest {

    /**
     * Puts values and errors alike into one list, so tests check the order and type of each
     * outcome.
     */
    private static <T> Promise<T> recordInto(final List<Object> outcomes) {
        return new Promise<T>() {
            @Override
            public void resolve(T value) {
                outcomes.add(value);
            }

            @Override
            public void reject(Throwable error) {
                outcomes.add(error);
            }
        };
    }

    @Test
    public void builtSdkAnswersAsTheNoOp() throws Exception {
        BelriZaSdk sdk = new BelriZaSdkBuilder(RuntimeEnvironment.getApplication(), "tracking-id")
                .setCustomUserId("user")
                .setInactivityTimeFrame(60)
                .build();

        assertEquals(Integer.valueOf(1), sdk.getTestGroupId().get());
        // A timed get on an already-finished future, so it returns without waiting.
        assertEquals("", sdk.getUserId().get(1, TimeUnit.SECONDS));
        assertTrue(sdk.getAttribution().get() instanceof AttributionResponseNoOp);
        AsyncFuture<Void> firebase = sdk.setFirebaseAppInstanceId("instance");
        assertTrue(firebase.isDone());
        assertNull(firebase.get());
        assertNull(sdk.integrateWithFirebase());

        List<Object> outcomes = new ArrayList<>();
        // Both callbacks fire during the calls themselves, since the list already holds two
        // entries with no waiting.
        sdk.getTestGroupId().registerPromiseCallback(BelriZaSdkTest.<Integer>recordInto(outcomes));
        sdk.toPromise(null, recordInto(outcomes));
        assertEquals(2, outcomes.size());
        assertEquals(1, outcomes.get(0));
        // The entry from toPromise with a null future is a PromiseObject.
        assertTrue(outcomes.get(1) instanceof PromiseObject);

        Subscription subscription = sdk.registerAttributionListener(null);
        assertTrue(subscription instanceof SubscriptionNoOp);
        // Unsubscribing the no-op must simply return without throwing.
        subscription.unsubscribe();
    }

    @Test(timeout = 10000)
    public void timedGetOfAPendingFutureTimesOutEvenBelowAMillisecond() {
        // An anonymous subclass that overrides nothing never completes; the 10-second test timeout
        // guards against a get that hangs instead of throwing.
        PromiseFuture future = new PromiseFuture() {
        };
        assertThrows(TimeoutException.class, () -> future.get(0, TimeUnit.MILLISECONDS));
    }
}
