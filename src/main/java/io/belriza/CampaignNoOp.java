/*
 * Campaign whose every getter returns a fixed empty value: id 0, an empty name and type, and not
 * organic.
 */
package io.belriza;

public class CampaignNoOp implements AttributionResponse.Campaign {

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public boolean isOrganic() {
        return false;
    }
}
