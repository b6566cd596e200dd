/*
 * One method with no arguments or result, so each retry carries its own state.
 */
package ads.model;

/**
 * A placement's one retry, run after every ad id of the placement failed to load.
 */
public interface LoadedAction {
    void invoke();
}
