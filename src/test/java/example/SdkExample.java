/*
 * Builds the SDK for the Robolectric application with a tracking id and a custom user id. It then
 * creates a button-click event with one dimension, validates it and builds it, and prints the
 * event's JSON, the answer from publishEvent and the test group.
 */
package example;

import io.belriza.BelriZaSdk;
import io.belriza.BelriZaSdkBuilder;
import io.belriza.PublishableUserEvent;
import io.belriza.UserButtonClickEvent;
import io.belriza.prefs.DateFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's SDK example, not a test: mvn -q -B test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        BelriZaSdk sdk = new BelriZaSdkBuilder(RuntimeEnvironment.getApplication(), "my-tracking-id")
                .setCustomUserId("player-1")
                .build();

        UserButtonClickEvent click = new UserButtonClickEvent("play", "btn_play").setDimension1("level-3");
        // validate runs before build, so a bad field stops here rather than in the published
        // event.
        click.validate();
        PublishableUserEvent event = click.build();
        System.out.println("built event: " + event.toJson(new DateFormatter()));
        System.out.println("publishEvent answered: " + sdk.publishEvent(event));
        // get() waits for the future; the no-op SDK answers at once.
        System.out.println("test group: " + sdk.getTestGroupId().get());
    }
}
