package io.belriza;

/**
 * Parameters of a retargeting campaign.
 */
public interface RetargetingParameters {
}
