/*
 * Single-method callback that showAgreementDialog runs once agreement is given or already stored.
 */
package app.launcher;

public interface AgreementCallback {

    void onAgreed();
}
