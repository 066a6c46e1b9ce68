package drarevo.english.britishmacmillan_premium.model;

/**
 * Receives what an interator loads.
 */
public interface LoadCallBackListenerOut<T> {
    void onSuccess(T objects);
    void onErrorNoNetwork(T objects);
}
