package io.belriza;

/**
 * A predefined user event that takes up to three custom dimensions; each setter returns the event
 * so calls chain before build.
 */
public interface HasCustomDimensions extends PredefinedUserEvent {
    /**
     * The static return type is HasCustomDimensions, so setters specific to the event must be
     * called before these.
     */
    HasCustomDimensions setDimension1(String dimension1);

    HasCustomDimensions setDimension2(String dimension2);

    HasCustomDimensions setDimension3(String dimension3);
}
