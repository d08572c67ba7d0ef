/*
 * Callback with two no-argument methods, one for error, one for prepared.
 */
package info.jalnoria.taurus.service;

public interface OnNetworkMusicPreparedListener {

    void onError();
    void onPrepared();
}
