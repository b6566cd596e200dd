/*
 * One callback with no arguments; each implementer reaches its screen through its own fields.
 */
package ads.model;

/**
 * Told when the user opens a shown native ad (the screen then drops the ad and asks for another).
 */
public interface NativeClickListener {
    void onNativeClick();
}
