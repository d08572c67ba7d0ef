/*
 * Receives the adapter position of the arrears row whose value was tapped.
 */
package info.jalnoria.taurus.adapter.customservice;

public interface ArrearitemCallback {
    void onItemSelect(int position);
}
