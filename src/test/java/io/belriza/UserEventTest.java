/*
 * Builds user events through their setters and checks what the resulting PublishableUserEvent
 * carries. The checks cover the name, the dimensions under fixed keys, the value, the unit, the
 * currency and the time. They also compare setParamIfAbsent with setParam, check that time setters
 * replace both value and unit, and check that validate refuses a lowercase currency and a NaN
 * duration.
 */
package io.belriza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.util.Date;

import io.belriza.prefs.DateFormatter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserEventTest {

    @Test
    public void builtEventCarriesNameParametersDimensionsValueAndUnit() throws Exception {
        // The three strings map to ad_sdk_name, ad_network and ad_placement; dimensions 1 and 3
        // become custom_1 and custom_3, and dimension 2 is left unset.
        AdRewardedStartEvent event = new AdRewardedStartEvent("sdk", "network", "placement", 2.5, TimeUnitGroup.SECONDS)
                .setDimension1("first")
                .setDimension3("third");
        event.validate();
        PublishableUserEvent built = event.build();

        assertEquals("ad_rewarded_start", built.getName());
        JSONObject dimensions = built.getDimensions();
        assertEquals("sdk", dimensions.getString("ad_sdk_name"));
        assertEquals("network", dimensions.getString("ad_network"));
        assertEquals("placement", dimensions.getString("ad_placement"));
        assertEquals("first", dimensions.getString("custom_1"));
        assertEquals("third", dimensions.getString("custom_3"));
        assertEquals(2.5, built.getValue(), 0.0);
        assertEquals(Unit.SECONDS, built.getUnit());
        // A time unit carries no currency.
        assertNull(built.getCurrency());
        // happenedAt defaults to the build time, so the record serialises
        assertEquals("seconds", built.toJson(new DateFormatter()).getString("unit"));
    }

    @Test
    public void ifAbsentParameterKeepsTheFirstValueWhileSetParamReplaces() throws Exception {
        // The base class is used directly, with no event subclass.
        UserEventBase base = new UserEventBase(UserEvent.PAYOUT_OPTION_CLICK);
        // First write wins: category_name keeps "first", whereas provider_name ends as "second".
        base.setParamIfAbsent(EventParam.CATEGORY_NAME, "first");
        base.setParamIfAbsent(EventParam.CATEGORY_NAME, "second");
        base.setParam(EventParam.PROVIDER_NAME, "first");
        base.setParam(EventParam.PROVIDER_NAME, "second");

        JSONObject dimensions = base.build().getDimensions();
        assertEquals("first", dimensions.getString("category_name"));
        assertEquals("second", dimensions.getString("provider_name"));
    }

    @Test
    public void timeSettersSetValueAndUnit() {
        // Built straight away, the event keeps its constructor unit of milliseconds.
        LoginProcessFailEvent event = new LoginProcessFailEvent(30, TimeUnitGroup.MILLISECONDS);
        assertEquals(Unit.MILLISECONDS, event.build().getUnit());

        // setSeconds(4) replaces both parts: 30 ms becomes 4.0 s.
        PublishableUserEvent built = event.setSeconds(4).build();
        assertEquals(4.0, built.getValue(), 0.0);
        assertEquals(Unit.SECONDS, built.getUnit());
    }

    @Test
    public void moneyCarriesCurrencyAndValidateRefusesBadValues() {
        // A fixed Date lets happenedAt be compared exactly, unlike the default build time.
        Date paidAt = new Date(1000L);
        ItemPurchaseEvent purchase = new ItemPurchaseEvent("item", "token", new Money(1.99, "EUR"), paidAt);
        purchase.validate();
        PublishableUserEvent built = purchase.build();
        assertEquals(1.99, built.getValue(), 0.0);
        assertEquals(Unit.CURRENCY, built.getUnit());
        assertEquals("EUR", built.getCurrency());
        assertEquals(paidAt, built.getHappenedAt());

        // Only the currency differs from the valid purchase above: "eur" is refused where "EUR"
        // passed.
        assertThrows(InvalidFieldException.class,
                new ItemPurchaseEvent("item", "token", new Money(1.99, "eur"), paidAt)::validate);
        // A NaN duration fails validation.
        assertThrows(InvalidFieldException.class,
                new LoginProcessFailEvent(Double.NaN, TimeUnitGroup.SECONDS)::validate);
    }
}
