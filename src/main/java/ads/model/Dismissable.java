/*
 * Single-method callback that an IntersData holds as its dismissCallBack.
 */
package ads.model;

public interface Dismissable {
    void dismiss();
}
