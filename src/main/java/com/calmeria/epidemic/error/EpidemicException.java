/*
 * Checked exception with only a no-argument constructor, so it carries no message or cause.
 */
package com.calmeria.epidemic.error;

public class EpidemicException extends Exception {
    private static final long serialVersionUID = -1279364037378764398L;

    public EpidemicException() {
        super();
    }
}
