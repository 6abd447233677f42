/*
 * Holds a single nonce string, set once through the constructor.
 */
package net.fenverel.fenverel.events;

public class Get3DSecureNonce {

    public String nonce;

    public Get3DSecureNonce(String nonce) {
        this.nonce = nonce;
    }
}
